/*
 * Shows ClearBasketContent in a fully expanded modal sheet tinted with the sheet background, where
 * both bottom buttons only call the dismiss callback.
 */
package app.basket.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.ui.sizing.LocalDefaultCache
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissableSheet(
    onDismissRequest: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Read during composition, so the color follows the current LocalDefaultCache value.
    val background = LocalDefaultCache.current.sheetBackground()
    // Unlike ClearBasketBottomSheet, no scroll state or coroutine scope is passed, and the primary
    // and secondary clicks both route to onDismissRequest.
    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        content = { ClearBasketContent(innerPadding = it) },
        bottomContent = {
            ComposeLambdaWrapper(
                onSecondaryClick = onDismissRequest,
                onPrimaryClick = onDismissRequest
            )
        },
        onDismissRequest = onDismissRequest,
        containerColor = background
    )
}
