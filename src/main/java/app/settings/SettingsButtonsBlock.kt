/*
 * Renders a sheet footer below scrollable content: an optional top divider, a confirm button, a
 * cancel button and a bottom divider. Both buttons hide the sheet in the given scope and run their
 * callbacks only when that coroutine ends. Confirm calls onSecondClick and then onFirstClick,
 * while cancel calls onSecondClick alone. The ScrollState is read only for canScrollForward.
 * Passing the same state that drives the content above ties the top divider to that content's
 * scroll position.
 */
package app.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.CompactButton
import ru.galtano.mobile.ui.composables.primitive.ShapedButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsButtonsBlock(
    model: ScrollState,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    state: SheetState,
    scope: CoroutineScope,
) {
    Column {
        // Divider above the buttons while the content can still be scrolled
        if (model.canScrollForward) {
            // canScrollForward is read during composition, so this divider appears while more
            // content lies below and disappears once the user reaches the end.
            Box(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = DefaultCache.cache.current.divider)
            )
        }
        ShapedButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DefaultCache.cache.current.background)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
            label = LocalAppStrings.current.confirmText,
            onClick = {
                scope.launch { state.hide() }.invokeOnCompletion {
                    // This runs after hide ends, even if hide is cancelled. The callback both
                    // buttons share goes first, and the confirm-only action follows it.
                    onSecondClick()
                    onFirstClick()
                }
            },
        )
        // No top padding is given, so it defaults to zero and this button sits directly under the
        // confirm button's 12 dp bottom padding.
        CompactButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DefaultCache.cache.current.background)
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            label = LocalAppStrings.current.cancelText,
            onClick = {
                scope.launch { state.hide() }.invokeOnCompletion { onSecondClick() }
            },
        )
        // This bottom divider is always drawn, whatever the scroll state.
        Box(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(color = DefaultCache.cache.current.divider)
        )
    }
}
