package app.productcard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions

/**
 * Item that passes the content state and callbacks on to ProductDetailInfo: the product's notices,
 * its description and its characteristics.
 */
class ProductDetailsItem(
    val uiState: ProductCardState.ContentState,
    val callbacks: ProductPageActions,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(uiState) {
            ProductDetailInfo(
                modifier = Modifier.padding(horizontal = 20.dp),
                stateful = productMainData.product,
                specs = productMainData.visibleProductSpecs,
                enabled = productMainData.isMoreSpecsBtnNeeded,
                onClickRetry = callbacks.onReadDescFurtherClick,
                onDescriptionClick = callbacks.onMoreSpecsClick,
                onAllReviewsClick = callbacks.onSpecClick,
                onSimilarClick = callbacks.onCopySpecClick,
            )
        }
    }
}
