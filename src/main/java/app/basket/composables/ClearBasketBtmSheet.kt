/*
 * Shows a modal bottom sheet for clearing the basket. Its body and bottom area share one scroll
 * state, and the bottom area also gets the sheet state, a composition-bound coroutine scope and
 * both caller callbacks.
 */
package app.basket.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.rememberScrollState
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClearBasketBottomSheet(
    onConfirmBtnClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // With partial expansion skipped, the sheet opens fully expanded instead of half-way.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val scope = rememberCoroutineScope()
    // The same instance goes to the body and the bottom area, so both read one scroll position.
    val ssc = rememberScrollState()
    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        content = { ClearBasketContent(innerPadding = it, scrollState = ssc) },
        bottomContent = {
            BasketContentLambda(
                scrollState = ssc,
                coroutineScope = scope,
                onConfirm = onConfirmBtnClick,
                sheetState = sheetState,
                onDismiss = onDismissRequest
            ).invoke()
        },
        onDismissRequest = onDismissRequest
    )
}
