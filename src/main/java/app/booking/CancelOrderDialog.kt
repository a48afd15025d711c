package app.booking

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.ui.sizing.DefaultCache
import app.callbacks.ScreenSectionLambda
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelOrderDialog(onDismissRequest: () -> Unit, onCancelOrderClick: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // onDismissRequest goes both to the sheet and to the content, so closing from either place
    // uses the same callback.
    BottomSheetHost.ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        header = { CancelOrderSheetHeader() },
        containerColor = DefaultCache.cache.current.sheetBackground(),
        content = { ScreenSectionLambda(onCancelOrderClick, 4, onDismissRequest) }
    )
}
