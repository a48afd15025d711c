package app.payment.ui

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.cysatec.ui.OrderListFooterBottomPadding
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@Composable
public fun InfoDialog(onDismiss: () -> Unit) {
    // The sheet opens fully and never stops at the half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The same onDismiss handles sheet dismissal and is also handed to the bottom button.
    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        content = { OrderListFooterBottomPadding(it) },
        bottomContent = { ButtonContent(onDismiss) },
        onDismissRequest = onDismiss,
    )
}
