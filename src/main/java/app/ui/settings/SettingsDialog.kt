/*
 * Shows SettingsScreen in a bottom sheet that opens fully and has no drag handle. Dismissing the
 * sheet and the screen's close action both call the same cancel callback.
 */
package app.ui.settings

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.theme.colors.LocalAppColorScheme
import ru.galtano.mobile.ui.composables.primitive.ModalBottomSheet

@Composable
fun SettingsDialog(
    onGotoSettingButtonClick: () -> Unit, onCancelButtonClick: () -> Unit
) {
    ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = {},
        containerColor = LocalAppColorScheme.current.background,
        onDismissRequest = onCancelButtonClick,
        content = {
            SettingsScreen(
                onGotoSettingButtonClick = onGotoSettingButtonClick,
                onClose = onCancelButtonClick,
            )
        },
    )
}
