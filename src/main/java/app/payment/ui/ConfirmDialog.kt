/*
 * Shows a modal bottom sheet that opens straight to full height, passing the host's content
 * argument to BottomPaddingContent and placing ButtonContent in the bottom slot.
 */
package app.payment.ui

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@Composable
public fun ConfirmDialog(onDismiss: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismiss serves both swipe or outside-tap dismissal and the bottom button.
    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        content = { BottomPaddingContent(it) },
        bottomContent = { ButtonContent(onDismiss) },
        onDismissRequest = onDismiss,
    )
}
