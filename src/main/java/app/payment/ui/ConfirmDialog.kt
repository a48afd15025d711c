package app.payment.ui

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@Composable
public fun ConfirmDialog(onDismissRequest: () -> Unit) {
    // The sheet opens fully and never stops at the half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismissRequest serves both swipe or outside-tap dismissal and the content.
    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        header = { ButtonComposables.ButtonLambda() },
        content = { ButtonContent(onDismissRequest) },
        onDismissRequest = onDismissRequest,
    )
}
