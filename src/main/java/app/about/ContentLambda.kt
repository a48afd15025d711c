/*
 * Builds a composable lambda for a bottom-sheet footer from the sheet body's scroll state, a
 * coroutine scope and the sheet state, and reads them each time it composes. Pressing the button
 * starts hiding the sheet in that scope. onDismiss runs once that hiding job completes, whether it
 * finishes or is cancelled.
 */
package app.about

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

// Sheet footer: a divider while content can still scroll, the action button, and a closing divider.
@OptIn(ExperimentalMaterial3Api::class)
internal fun sheetFooterContent(
    scrollState: ScrollState,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
): @Composable () -> Unit = {
    Column {
        // canScrollForward is read during composition, so the top divider appears or disappears as
        // the user scrolls to the end and back.
        if (scrollState.canScrollForward) {
            Spacer(
                modifier = Modifier.height(1.dp).fillMaxWidth()
                    .background(LocalAppColors.current.divider, RectangleShape)
            )
        }
        // Background is set before padding, so the background colour also fills the padded area
        // around the button: 20 dp at the sides and bottom, 12 dp on top.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth()
                .background(LocalAppColors.current.background, RectangleShape)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
            label = LocalAppStrings.current.confirm,
            onClick = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            }
        )
        // The bottom divider is drawn whatever the scroll position, unlike the top one.
        Spacer(
            modifier = Modifier.height(1.dp).fillMaxWidth()
                .background(LocalAppColors.current.divider, RectangleShape)
        )
    }
}
