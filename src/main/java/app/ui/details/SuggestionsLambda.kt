/*
 * Builds the composable content of a bottom-sheet footer outside composition, so the caller can
 * hand it over as a slot. A button press hides the sheet first and only then runs the caller's
 * action, inside the given coroutine scope.
 */
package app.ui.details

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
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

// Sheet footer: an action button above a one-pixel separator line
@OptIn(ExperimentalMaterial3Api::class)
internal fun suggestionsSheetFooter(
    scope: CoroutineScope,
    sheetState: SheetState,
    onActionClick: () -> Unit,
): @Composable () -> Unit = {
    Column {
        // The background sits before the padding, so the surface colour also fills the padded area
        // around the button.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.surface)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
            label = LocalAppStrings.current.primaryAction,
            onClick = {
                scope.launch {
                    // hide() suspends until the sheet is hidden, so the action runs only after
                    // that; if the scope is cancelled first, onActionClick is never called.
                    sheetState.hide()
                    onActionClick()
                }
            },
        )
        // A one-dp-high Spacer with a background draws the separator line instead of a divider
        // component.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(LocalAppColors.current.separator)
        )
    }
}
