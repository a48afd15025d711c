/*
 * Builds, outside composition, a composable lambda that renders a full-width primary button on the
 * surface color, followed by an outline-colored divider.
 */
package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

fun settingsRowContent(
    coroutineScope: CoroutineScope,
    onAction: () -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit
): @Composable () -> Unit = {
    Column {
        // On click, onAction runs first and then the sheet is hidden inside coroutineScope.
        // onDismiss runs when that hide job completes, whether it finishes or is cancelled, so
        // dismissal waits for the hide animation.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(DefaultCache.cache.current.surface(), RectangleShape)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
            label = LocalAppStrings.current.actionButtonText,
            onClick = {
                onAction()
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            }
        )
        // Separates the button from whatever follows in the host.
        HorizontalDivider(color = DefaultCache.cache.current.outline())
    }
}
