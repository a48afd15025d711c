/*
 * Shows a modal bottom sheet that opens fully expanded, skipping the partially expanded state, on
 * the app background colour. Its header is built by ActionButtonContent from the dismiss callback
 * and 0. The same callback also serves as the sheet's own dismiss handler.
 */
package app.preorder

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.ui.sizing.LocalAppColors
import ru.galtano.mobile.ui.composables.primitive.ModalBottomSheet

/**
 * Modal bottom sheet that reports its dismissal through [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun show(
    onDismissRequest: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val colors = LocalAppColors.current
    ModalBottomSheet(
        sheetState = sheetState,
        content = ComposeDefaults.defaultValue,
        header = ActionButtonContent(onDismissRequest, 0),
        onDismissRequest = onDismissRequest,
        containerColor = colors.background
    )
}
