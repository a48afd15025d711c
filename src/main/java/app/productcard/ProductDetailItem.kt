/*
 * Draws the top item of the product card: a 12dp gap, then a horizontally padded column holding
 * the image pager and the rating row beneath it. Taps go back through onMediaClick, with false for
 * a tap on the pager's modifier area and true from the pager's own callback. The rating row
 * instead sets the shared mediaState to true.
 */
package app.productcard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.product.ui.ProductCardOtherEditions as ProductImagesPager
import app.product.ui.RatingRow as ProductRatingRow
import app.ui.sizing.AppShapes as DefaultShapes

// First list item: product images with badges, followed by the rating row.
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun ProductDetailItem(
    onMediaClick: (Boolean) -> Unit,
    uiState: ProductCardState.ContentState,
    sharedTransitionScope: SharedTransitionScope,
    visibilityScope: AnimatedVisibilityScope,
    pagerState: PagerState,
    imagesListState: LazyListState,
    actions: ProductPageActions,
    mediaState: MutableState<Boolean>
) {
    Spacer(Modifier.height(12.dp))
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        // Clipping before clickable keeps the click indication inside the clipped shape, where
        // only the bottom-start corner is rounded.
        val imagesModifier = Modifier
            .clip(RoundedCornerShape(bottomStart = DefaultShapes.current.imageCornerRadius))
            .clickable { onMediaClick(false) }
        val mainData = uiState.productMainData
        val product = mainData.product
        // The badge flags come from the product, except the on-sale flag, which is read from
        // uiState.
        ProductImagesPager(
            imagesModifier,
            product.media,
            product.isPreorder,
            product.isBestseller,
            product.isNovelty,
            uiState.isOnSale,
            product.ageLimit,
            product.isVideoAvailable,
            sharedTransitionScope,
            visibilityScope,
            pagerState,
            imagesListState,
            { onMediaClick(true) }
        )
        // The first callback only sets mediaState to true and nothing here resets it. The like
        // callback is handed over from actions unchanged.
        ProductRatingRow(
            Modifier.padding(top = 20.dp, bottom = 16.dp),
            product.rating,
            mainData.ratingButtons,
            { mediaState.value = true },
            actions.onSocialLikeClick
        )
    }
}
