/*
 * Builds a composable lambda that draws a fixed-height product card. The card stacks a cover image
 * and optional overlays in a Box, then shows the title, the price row and the action buttons. A
 * tap on the card and the action buttons are routed to the listeners in the given
 * PlatformCatalogProductActions. Dimensions are read from LocalDimensions when the lambda is
 * composed, not when it is created.
 */
package app.promo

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
import app.ui.sizing.LocalAppDimens as LocalDimensions
import ui.product.showPagination
import app.ui.product.ProductCatalogActions
import app.ui.product.RatingStatsText
import app.ui.product.showAttractionIcon
import app.ui.product.showBadge
import app.ui.product.showTitle
import picture.ImageSourceKind
import picture.PictureResizable
import platform.catalog.PlatformCatalogProductActions
import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import product.ui.ProductImage

/**
 * Card content for a catalog product: cover with badge, rating and attraction overlays,
 * followed by the title, the price and the product actions.
 */
fun productCardContent(
    modifier: Modifier,
    extra: PlatformCatalogProductActions,
    item: ProductCatalogStateful,
    tabKeys: Set<ProductBadgeState>,
): @Composable () -> Unit = {
    val dimens = LocalDimensions.current
    Column(
        modifier = modifier.height(320.dp).fillMaxWidth()
            .clip(RoundedCornerShape(dimens.small))
            .clickable { extra.onProductClickListener(item) }
    ) {
        // The Box lets the badge, rating and attraction overlays be aligned onto the corners of
        // the cover image that is drawn first.
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // The picture is requested at the same 148 by 166 dp as its modifier and filled by
            // width, so its height may be cropped to fit.
            ProductImage(
                Modifier.width(148.dp).height(166.dp),
                PictureResizable(
                    item.mainPicUrl,
                    ImageSourceKind.CHG
                ),
                148.dp,
                166.dp,
                ContentScale.FillWidth
            )
            // The badge depends on the tab keys passed in, and a null result means no badge is
            // drawn for this item.
            val badgeState = item.badgeState(tabKeys)
            if (badgeState != null) {
                Modifier.align(Alignment.TopEnd).showBadge(badgeState)
            }
            val rating = item.rating
            // The rating sits in a fixed 28 by 16 dp slot at the bottom-left, raised by the small
            // dimension, and appears only when the rating reports itself visible.
            if (rating.isVisible) {
                RatingStatsText(
                    Modifier.align(Alignment.BottomStart)
                        .padding(start = 2.dp, bottom = dimens.small)
                        .height(16.dp)
                        .width(28.dp),
                    rating
                )
            }
            // The attraction overlay is placed at the bottom-right, 5 dp in from the edge, only
            // when the product has one.
            val attraction = item.customerAttraction
            if (attraction != null) {
                Modifier.align(Alignment.BottomEnd).padding(end = 5.dp).showAttractionIcon(attraction)
            }
        }
        Spacer(Modifier.height(16.dp))
        showTitle(
            Modifier,
            item.title,
            item.authorsShortNames
        )
        // Inside the 320 dp column, this weighted spacer takes all leftover height, never less
        // than 16 dp. This pins the price row and the actions to the bottom whatever the title
        // length.
        Spacer(Modifier.weight(1f).sizeIn(minHeight = 16.dp))
        // Receives the normal and discount prices and the unavailable and shops-only flags through
        // these parameter names.
        showPagination(
            Modifier.fillMaxWidth(),
            currentPage = item.normalPrice,
            pageNumber = item.discountPrice,
            showPrevious = item.isUnavailable,
            showNext = item.isShopsOnly
        )
        Spacer(Modifier.height(12.dp))
        // The action and bookmark listeners are passed here separately, while a tap elsewhere on
        // the card goes to onProductClickListener through the column's clickable.
        ProductCatalogActions(
            Modifier.fillMaxWidth(),
            item,
            extra.onProductActionClickListener,
            extra.onProductBookmarksClickListener
        )
    }
}
