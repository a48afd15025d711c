package app.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.reviewlist.ui.ReviewListScreen
import app.reviewlist.ui.ReviewListState
import app.reviewlist.ui.WriteReviewContent
import app.ui.compose4.ToggleSection
import app.ui.sizing.LocalAppColors

/**
 * Item with the push toggle (shown while the user's push notifications are off, so that a product
 * can be awaited), ProductDetailInfo (the product's notices and its description) and the reviews block.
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
            // ProductDetailScreen's reviews (its reviewSettings, the card's review actions), drawn as the first commit's
            // reviews block (ContentLambda kind 0): the list, then the write-review prompt while the user has no review.
            callbacks.extraState?.let { reviews ->
                val state = reviewsState
                ReviewListScreen(
                    Modifier.background(LocalAppColors.current.backgroundColor).padding(horizontal = 20.dp, vertical = 40.dp),
                    state,
                    reviews.onSeeAllReviewsClick,
                    reviews.onSeeFullReviewClick,
                    reviews.onLikeReviewClick,
                    reviews.onDislikeReviewClick,
                    reviews.onReviewVisible,
                )
                if (state is ReviewListState.HasData && !state.hasSelfReview) WriteReviewContent(onWriteReviewClick = reviews.onWriteReviewClick)
            }
        }
    }
}
