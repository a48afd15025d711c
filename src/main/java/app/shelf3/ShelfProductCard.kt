/*
 * Renders one product card for either a basket product or a platform product, reading the same
 * fields from both subtypes through repeated when expressions. The card is a 320dp-high column: an
 * image box with optional badge, rating and attraction overlays, then title and authors, the price
 * values, and an action row. showProductCard forwards four callbacks from BasketShelvesActions to
 * showProductActions. That function switches between a quantity stepper and an action button by
 * the product's LocalProductState. Every handler receives the whole ProductCardBasketState, not
 * just the product.
 */
package app.shelf3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.basket2.ProductCardBasketState
import app.basket2.BasketShelvesActions
import app.basket2.isItemActionLoading
import product.ui.ProductImage as showProductImage
import app.ui.product.BookmarkButton
import app.ui.product.ProductActionButton
import app.ui.product.RatingValueText
import app.ui.product.showAttractionIcon
import app.ui.product.showBadge
import ui.product.showPagination
import app.ui.product.showTitle
import domain.RatingStatsDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

/**
 * Both branches end with a bookmark button built from the same arguments; only the control before
 * it changes with productState.
 */
@Composable
fun showProductActions(
    modifier: Modifier,
    shelfProduct: ProductCardBasketState<*>,
    onProductActionClickListener: (ProductCardBasketState<*>) -> Unit,
    onProductBookmarksClickListener: (ProductCardBasketState<*>) -> Unit,
    onMinusClick: (ProductCardBasketState<*>) -> Unit,
    onPlusClick: (ProductCardBasketState<*>) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each when branch must assign all three values, or the reads below do not compile; a new
        // ProductCardBasketState subtype needs its own branch.
        val productState: LocalProductState
        val bookmarked: Boolean
        val bookmarkLoading: Boolean

        when (shelfProduct) {
            is ProductCardBasketState.BasketProduct -> {
                productState = shelfProduct.product.state
                bookmarked = shelfProduct.product.isBookmarked
                bookmarkLoading = shelfProduct.product.isBookmarkLoading
            }

            is ProductCardBasketState.PlatformProduct -> {
                productState = shelfProduct.product.state
                bookmarked = shelfProduct.product.isBookmarked
                bookmarkLoading = shelfProduct.product.isBookmarkLoading
            }
        }

        // This loading flag drives only the action button; the stepper uses its own
        // isQuantityLoading instead.
        val loading = shelfProduct.isItemActionLoading

        when (productState) {
            // Once the product is in the cart, the stepper replaces the action button. Plus is
            // disabled when canIncrease() returns false, while minus gets no enabled check here.
            LocalProductState.ADDED_TO_CART -> {
                QuantityStepper(
                    quantity = shelfProduct.basketQuantity,
                    plusEnabled = shelfProduct.canIncrease(),
                    isLoading = shelfProduct.isQuantityLoading,
                    onMinusClick = { onMinusClick(shelfProduct) },
                    onPlusClick = { onPlusClick(shelfProduct) },
                )

                BookmarkButton(
                    checked = bookmarked,
                    visible = bookmarkLoading,
                    enabled = false,
                    onClick = { onProductBookmarksClickListener(shelfProduct) },
                )
            }

            else -> {
                // weight(1f, fill = true) makes the button take all row width left after the
                // bookmark button and the 8dp gap; the stepper branch sets no weight.
                ProductActionButton(
                    modifier = Modifier
                        .weight(1f, fill = true),
                    state = productState,
                    visible = loading,
                    onClick = { onProductActionClickListener(shelfProduct) },
                )

                BookmarkButton(
                    checked = bookmarked,
                    visible = bookmarkLoading,
                    enabled = false,
                    onClick = { onProductBookmarksClickListener(shelfProduct) },
                )
            }
        }
    }
}


/**
 * The clickable follows clip, so its touch ripple stays inside the 4dp rounded corners. badges
 * defaults to empty and is passed unchanged to the product's badgeState.
 */
@Composable
fun showProductCard(
    modifier: Modifier,
    item: ProductCardBasketState<*>,
    badges: Set<ProductBadgeState> = emptySet(),
    actions: BasketShelvesActions,
) = Column(
    modifier = modifier
        .height(320.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(4.dp))
        .clickable { actions.onProductClickListener(item) },
) {
    // Overlays stack over the image in this Box, each placing itself with align.
    Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
        val imageItem = when(item) {
            is ProductCardBasketState.BasketProduct -> item.product.mainPicture
            is ProductCardBasketState.PlatformProduct -> item.product.mainPicture
        }
        // With no main picture the image is skipped, and the Box sizes itself to whatever overlays
        // remain.
        imageItem?.let {
            // Size is given both as a modifier and as explicit 148 by 166 dp arguments; FillWidth
            // scales the picture to the 148dp width.
            showProductImage(
                Modifier
                    .width(148.dp)
                    .height(166.dp),
                it,
                148.dp,
                166.dp,
                ContentScale.FillWidth
            )
        }

        val exact = when(item) {
            is ProductCardBasketState.BasketProduct ->  item.product.badgeState(badges)
            is ProductCardBasketState.PlatformProduct ->  item.product.badgeState(badges)
        }
        // The badge call happens only when badgeState returns non-null, on a modifier aligned to
        // the top-end corner.
        exact?.let { Modifier.align(Alignment.TopEnd).showBadge(it) }
        val ratingStats = when(item) {
            is ProductCardBasketState.BasketProduct ->  item.product.ratingStats
            is ProductCardBasketState.PlatformProduct ->  {
                val rating = item.product.rating
                // Platform products carry no stats object, so one is built from the platform
                // average and count, labelled "from_Platform" and with an empty map.
                RatingStatsDomain("from_Platform", rating.average, emptyMap(), rating.votes)
            }
        }

        // The rating shows only when the rounded average is above zero and the total is at least
        // 20. For example, a 4.7 average from 19 ratings is hidden, and the same average from 20
        // is shown.
        ratingStats?.let { ratingStats2 ->
            if (ratingStats2.getRoundedAverage() > 0.0 && ratingStats2.total >= 20) {
                RatingValueText(
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 2.dp, bottom = 4.dp)
                        .height(16.dp)
                        .width(28.dp),
                    ratingStats2
                )
            }
        }
        // Basket products use customerAttractionRatingNormalized and platform products
        // customerAttraction; the icon call happens only when the value is non-null.
        val attraction = when(item) {
            is ProductCardBasketState.BasketProduct -> item.product.customerAttractionRatingNormalized
            is ProductCardBasketState.PlatformProduct -> item.product.customerAttraction
        }
        attraction?.let { Modifier.align(Alignment.BottomEnd).padding(end = 5.dp).showAttractionIcon(it) }
    }

    Spacer(modifier = Modifier.height(16.dp))
    val title = when(item) {
        is ProductCardBasketState.BasketProduct ->  item.product.title
        is ProductCardBasketState.PlatformProduct ->  item.product.title
    }
    // The subtitle comes from productAuthorsShortNames for basket products and authorsShortNames
    // for platform products.
    val subtitle = when(item) {
        is ProductCardBasketState.BasketProduct ->  item.product.productAuthorsShortNames
        is ProductCardBasketState.PlatformProduct ->  item.product.authorsShortNames
    }
    showTitle(title = title, subtitle = subtitle)
    // The weighted spacer absorbs all leftover height in the fixed 320dp column, pushing price and
    // actions to the bottom so they line up across cards, while keeping at least 16dp.
    Spacer(modifier = Modifier.weight(1f).sizeIn(minHeight = 16.dp))
    val normalPrice = when(item) {
        is ProductCardBasketState.BasketProduct ->  item.product.normalPrice
        is ProductCardBasketState.PlatformProduct ->  item.product.normalPrice
    }
    val discountPrice = when(item) {
        is ProductCardBasketState.BasketProduct ->  item.product.discountPrice
        is ProductCardBasketState.PlatformProduct ->  item.product.discountPrice
    }
    val isUnavailable = when(item) {
        is ProductCardBasketState.BasketProduct ->  item.product.isUnavailable
        is ProductCardBasketState.PlatformProduct ->  item.product.isUnavailable
    }
    val isShopsOnly = when(item) {
        is ProductCardBasketState.BasketProduct ->  item.product.isShopsOnly
        is ProductCardBasketState.PlatformProduct ->  item.product.isShopsOnly
    }

    // The values are passed to showPagination in this order: normal price, discount price,
    // unavailable flag, shops-only flag.
    showPagination(
        modifier = Modifier.fillMaxWidth(),
        currentPage = normalPrice,
        pageNumber = discountPrice,
        showPrevious = isUnavailable,
        showNext = isShopsOnly
    )
    Spacer(modifier = Modifier.height(12.dp))
    // Callbacks are passed by position in the order action, bookmark, minus, plus. All four share
    // one function type, so swapping two would still compile.
    showProductActions(
        Modifier.fillMaxWidth(),
        item,
        actions.onProductActionClickListener,
        actions.onProductBookmarksClickListener,
        actions.onMinusClick,
        actions.onPlusClick
    )
}

