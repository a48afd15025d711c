package app.payment.ui

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost
import app.cysatec.EmptyStateContent

@Composable
public fun RetryDialog(onDismissRequest: () -> Unit) {
    // The sheet opens fully and never stops at the half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The same onDismissRequest handles sheet dismissal and is also handed to the content.
    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        header = { TitleComposables.TitleLambda() },
        content = { EmptyStateContent(onDismissRequest) },
        onDismissRequest = onDismissRequest,
    )
}
