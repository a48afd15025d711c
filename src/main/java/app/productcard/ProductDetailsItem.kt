package app.productcard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.ui.compose4.ToggleSection

/**
 * Item with the push toggle (shown while the user's push notifications are off, so that a product
 * can be awaited) and ProductDetailInfo: the product's notices and its description.
 */
class ProductDetailsItem(
    val uiState: ProductCardState.ContentState,
    val callbacks: ProductPageActions,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(uiState) {
            ToggleSection(
                modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 20.dp),
                state = pushToggleState,
                onCheckedChange = callbacks.onNotificationToggleCheck,
            )
            ProductDetailInfo(
                modifier = Modifier.padding(horizontal = 20.dp),
                stateful = productMainData.product,
                // The characteristics are the list's own item (ProductCharacteristicsItem), so none here.
                specs = emptyList(),
                enabled = productMainData.isMoreSpecsBtnNeeded,
                onClickRetry = callbacks.onReadDescFurtherClick,
                onDescriptionClick = callbacks.onMoreSpecsClick,
                onAllReviewsClick = callbacks.onSpecClick,
                onSimilarClick = callbacks.onCopySpecClick,
            )
        }
    }
}
