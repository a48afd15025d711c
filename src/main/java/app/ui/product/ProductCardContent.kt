/*
 * Lays out a 320dp-tall product card as one clickable column: an image box with overlays, a title,
 * prices, and an action row. The constructor captures the product, its list position and three
 * callbacks, and invoke() reads them on each composition. The card click, the action click and the
 * bookmarks click each pass the same four values: product, itemIndex, sourceTitle and
 * sourcePosition.
 */
package app.ui.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ui.product.showPagination
import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import product.ui.ProductImage

/**
 * The modifier comes from the caller and is applied before the card's own height, width and clip.
 */
class ProductCardContent(
    private val modifier: Modifier,
    private val onProductClickListener: (ProductDomain, Int, String?, Int?) -> Unit,
    private val product: ProductDomain,
    private val itemIndex: Int,
    private val sourceTitle: String?,
    private val sourcePosition: Int?,
    private val onProductActionClickListener: (ProductDomain, Int, String?, Int?) -> Unit,
    private val onProductBookmarksClickListener: (ProductDomain, Int, String?, Int?) -> Unit,
    private val badgeStates: Set<ProductBadgeState>,
) {
    @Composable
    operator fun invoke() {
        // Clipping comes before clickable, so the click ripple stays inside the 4dp rounded
        // corners.
        Column(
            modifier = modifier.then(
                Modifier
                    .height(320.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
            ).clickable {
                onProductClickListener(product, itemIndex, sourceTitle, sourcePosition)
            }
        ) {
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                // The image box is a fixed 148x166dp, and the overlays below are aligned to its
                // corners.
                ProductImage(
                    modifier = Modifier
                        .width(148.dp)
                        .height(166.dp),
                    pictureResizable = product.mainPicture,
                    width = 148.dp,
                    height = 166.dp,
                    contentScale = ContentScale.FillWidth
                )
                // badgeState picks one state from badgeStates for this product, and a null result
                // means no badge is placed at the top end.
                val state = product.badgeState(badgeStates)
                if (state != null) {
                    Modifier
                        .align(Alignment.TopEnd).showBadge(state)
                }
                // The rating shows only when both limits are met: with roundedAverage 4.3 and
                // total 20 it appears, and with total 19 it is hidden.
                product.ratingStats?.let { ratingStats ->
                    if (ratingStats.roundedAverage > 0.0 && ratingStats.total >= 20) {
                        RatingValueText(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(start = 2.dp, bottom = 4.dp)
                                .height(16.dp)
                                .width(28.dp),
                            ratingStats = ratingStats
                        )
                    }
                }
                // This step runs only when customerAttractionRatingNormalized is non-null,
                // aligning its icon to the image's bottom end.
                product.customerAttractionRatingNormalized?.let { attraction ->
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 5.dp).showAttractionIcon(attraction)
                }
            }
            // The title block goes under the image, with a fixed 16dp gap between them.
            Spacer(modifier = Modifier.height(height = 16.dp))
            showTitle(
                Modifier, product.title, product.productAuthorsShortNames
            )
            // The weighted spacer takes the card's leftover height, so prices and actions sit at
            // the bottom whatever the title length, and it never shrinks below 16dp.
            Spacer(modifier = Modifier.weight(1f).sizeIn(minHeight = 16.dp))
            // The normal and discount prices and the unavailable and shops-only flags are passed
            // into showPagination's parameters as named.
            showPagination(
                modifier = Modifier.fillMaxWidth(),
                currentPage = product.normalPrice,
                pageNumber = product.discountPrice,
                showPrevious = product.isUnavailable,
                showNext = product.isShopsOnly
            )
            Spacer(modifier = Modifier.height(height = 12.dp))
            // Action and bookmarks clicks are passed down with the same position values as the
            // card click.
            ProductActions(
                Modifier.fillMaxWidth(),
                itemIndex,
                sourceTitle,
                sourcePosition,
                product = product,
                onProductActionClickListener = onProductActionClickListener,
                onProductBookmarksClickListener = onProductBookmarksClickListener
            )
        }
    }
}
