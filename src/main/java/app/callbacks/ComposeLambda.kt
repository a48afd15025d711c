package app.callbacks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category2.CategoryViewState
import app.lambdas.defaults.CatalogActions
import app.preorder.PreorderProductItemState
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import ru.galtano.mobile.ui.composables.primitive.QuantityStepper
import ui.product.showPagination

/**
 * Composable content shared by two call sites; [selector] chooses the body and the
 * captured values are passed through the constructor.
 *
 * Selector 0 is the catalog scaffold content, any other value is a preorder product row.
 */
class ComposeLambda(
    private val receiver: Any?,
    private val param1: Any?,
    private val param2: Any?,
    private val selector: Int,
) {
    @Composable
    operator fun invoke(arg1: Any?) {
        // Selector 0 expects CatalogActions, CategoryViewState.Content, LazyListState and a
        // PaddingValues argument. Any other value expects a PreorderProductItemState, the minus and
        // plus callbacks (taking the product id) and a RowScope. A mismatch throws ClassCastException.
        when (selector) {
            0 -> {
                val actions = receiver as CatalogActions
                val content = param1 as CategoryViewState.Content
                val lazyListState = param2 as LazyListState
                // Padding comes before fillMaxSize, so the list fills only the area inside the
                // scaffold insets.
                val paddingValuesModifier = Modifier.padding(arg1 as PaddingValues).fillMaxSize()
                LazyCatalog(
                    modifier = paddingValuesModifier,
                    screenState = content,
                    lazyListState = lazyListState,
                    pagedProductsUI = { coroutineScope ->
                        pagedProducts(content, actions, lazyListState, coroutineScope)
                    },
                    onCategoryClick = actions.onCategoryClick,
                    onLoadMore = actions.onGoToDiscountedProductsBtnClick,
                )
                val noAuthBtmSheetType = content.noAuthBtmSheetType
                // A null sheet type draws no dialog. Any other type shows the auth dialog after
                // the list.
                when (noAuthBtmSheetType) {
                    null -> {}
                    else -> {
                        AuthDialogForType(
                            type = noAuthBtmSheetType,
                            onAuthBtnClick = actions.onGoToAuthClick,
                            onDismissRequest = actions.onNoAuthorizeDismissRequest,
                        )
                    }
                }
            }
            else -> {
                val preorderItem = receiver as PreorderProductItemState
                @Suppress("UNCHECKED_CAST")
                val onMinusClick = param1 as (Int) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onPlusClick = param2 as (Int) -> Unit
                // The row scope is needed because weight is only defined inside RowScope.
                val scope = arg1 as RowScope
                // Weight 1 with fill takes all the width left after the 16dp spacer and the
                // stepper.
                showPagination(
                    with(scope) { Modifier.weight(1f, true) },
                    currentPage = preorderItem.normalPrice,
                    pageNumber = preorderItem.discountPrice,
                )
                Spacer(Modifier.width(16.dp))
                // Minus and plus pass the product id of the item as it was when composed.
                QuantityStepper(
                    count = preorderItem.quantity,
                    plusEnabled = true,
                    onMinusClick = { onMinusClick(preorderItem.item.bkIdIntOrZero) },
                    onPlusClick = { onPlusClick(preorderItem.item.bkIdIntOrZero) },
                )
            }
        }
    }
}
