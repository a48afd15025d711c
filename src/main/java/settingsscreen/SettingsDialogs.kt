/*
 * Two confirmation bottom sheets for the settings screen share one private builder. Each public
 * dialog takes its title from the composition's app strings and passes it, with the caller's two
 * callbacks, to ConfirmSheet. ConfirmSheet lays out the title in a scrollable column and hands the
 * confirm and cancel row to SettingsButtonsBlock, together with the sheet state, a coroutine scope
 * and the column's scroll state. Dismissing the sheet any other way goes straight to onDismiss.
 */
package settingsscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.SettingsButtonsBlock
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

/** Asks before logging out: "Подтвердить" closes the sheet and calls [onConfirm]; "Отмена" or closing calls [onDismiss]. */
@Composable
fun LogoutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The title is read from LocalAppStrings, so callers supply only the two callbacks.
    ConfirmSheet(LocalAppStrings.current.exitTitle, onConfirm, onDismiss)
}

/** Asks before deleting the account, as [LogoutDialog] does. */
@Composable
fun DeleteAccountDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmSheet(LocalAppStrings.current.deleteAccountItemTitle, onConfirm, onDismiss)
}

@Composable
private fun ConfirmSheet(title: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open at full height and never stop halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope and sheetState are passed on together to SettingsButtonsBlock. Both are
    // remembered, so they survive recomposition.
    val scope = rememberCoroutineScope()
    // The same scroll state drives the column and goes to SettingsButtonsBlock, so both see one
    // scroll position.
    val scroll = rememberScrollState()
    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        content = { padding ->
            Column(Modifier.padding(padding).verticalScroll(scroll)) {
                // Full width with 20dp side insets and a 12dp gap below the title.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
                    color = LocalAppColors.current.headerText,
                    style = LocalAppTypography.current.header,
                )
            }
        },
        bottomContent = { SettingsButtonsBlock(scroll, onConfirm, onDismiss, sheetState, scope) },
    )
}
