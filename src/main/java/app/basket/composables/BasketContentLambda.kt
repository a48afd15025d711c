/*
 * Draws the action area at the bottom of a sheet: an optional top divider, a primary and a
 * secondary button, and a closing divider. Both buttons hide the sheet through the shared
 * coroutine scope and run their callbacks only after the hide job completes and the sheet is no
 * longer visible. The primary button calls onConfirm and then onDismiss, while the secondary
 * button calls only onDismiss.
 */
package app.basket.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because Material3 marks SheetState as experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class BasketContentLambda(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
    private val onConfirm: () -> Unit,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) {
    /**
     * canScrollForward is read during composition, so the top divider appears or disappears as the
     * scroll position changes.
     */
    @Composable
    fun invoke() {
        Column {
            // Divider above the buttons while there is more content to scroll to
            if (scrollState.canScrollForward) {
                Spacer(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(LocalAppColors.current.divider)
                )
            }
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.surface)
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
                label = LocalAppStrings.current.primaryAction,
                onClick = {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        // invokeOnCompletion also runs when hide is cancelled, for example by a
                        // new drag, so the visibility check keeps the callbacks from firing while
                        // the sheet still shows.
                        if (!sheetState.isVisible) {
                            // Confirmation runs before dismissal, so onConfirm is called while the
                            // caller has not yet handled the dismiss.
                            onConfirm()
                            onDismiss()
                        }
                    }
                }
            )

            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.surface)
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                label = LocalAppStrings.current.secondaryAction,
                onClick = {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        // The same visibility guard as the primary button, but only the dismiss
                        // callback follows.
                        if (!sheetState.isVisible) {
                            onDismiss()
                        }
                    }
                }
            )
            // Unlike the top divider, this bottom divider is drawn unconditionally.
            Spacer(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(LocalAppColors.current.divider)
            )
        }
    }
}
