package app.ui.compose3

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.preorder.ActionSlotContent
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

/**
 * The close button and an outside dismiss both call onDismissRequest. The sheet opens fully
 * expanded on the sheetBackground colour.
 */
@Composable
fun DismissibleDialog(onDismissRequest: () -> Unit) {
    BottomSheetHost(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = { ActionSlotContent(onCloseClick = onDismissRequest) },
        containerColor = DefaultCache.cache.current.sheetBackground(),
        sheetContent = ComposableSingletonC.lambda
    )
}
