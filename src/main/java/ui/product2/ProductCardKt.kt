/*
 * Draws a product card as a vertical column: an image with an optional badge, authors, title, a
 * rating row with a review count, an optional description, a price block from showPagination and
 * an action row. ProductCard reads everything from a ProductDomain, while StatefulProductCard
 * reads from a ProductCatalogStateful and lets optional holder arguments override its picture and
 * texts. Both cards report taps on the whole card through onClick and route the action buttons to
 * onBuy and onFavorite. IconLabel and ReviewCount are small building blocks that the cards place
 * inside that column.
 */
package ui.product2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.ui.product.showBadge
import app.ui.product.ProductActions
import app.ui.product.ProductCatalogActions
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.LocalAppStrings
import picture.PictureResizable
import ui.product.showPagination
import catalog.Rating
import app.product.ui.RatingSummary
import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import app.serializers.AppTheme
import product.ui.ProductImage
import utils.orZero

/**
 * Tapping anywhere on the card calls onClick with the product, while the buy and favourite buttons
 * have their own callbacks; a non-null descriptionHolder replaces product.description, so passing
 * an empty string hides the description block.
 */
@Composable
public fun ProductCard(
    modifier: Modifier = Modifier,
    product: ProductDomain,
    descriptionHolder: String? = null,
    normalPriceHolder: Int? = null,
    reviewLimit: Int? = null,
    onFavorite: (ProductDomain) -> Unit,
    onBuy: (ProductDomain) -> Unit,
    onClick: (ProductDomain) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .background(
                color = AppTheme.colors.cardBackground,
                shape = AppTheme.shapes.small
            )
            .clickable(onClick = { onClick(product) })
    ) {
        // Modifiers are immutable, so each later padding(top = ...) call builds a new chain from
        // this shared value without changing it for the other children.
        val horizontalPadding = Modifier.padding(horizontal = 20.dp)
        val mainPicture = product.mainPicture
        val title = product.title
        val authors = product.productAuthorsStr
        val description = descriptionHolder ?: product.description
        // Optional number shown in a small box at the top of the card
        if (normalPriceHolder != null) {
            Box(
                modifier = Modifier.size(34.dp)
                    .background(
                        color = AppTheme.colors.secondaryBackground,
                        shape = AppTheme.shapes.small
                    )
            ) {
                // The number is centred in the fixed 34dp box, with 8dp of padding on every side.
                Text(
                    text = normalPriceHolder.toString(),
                    modifier = Modifier.align(Alignment.Center).padding(8.dp),
                    color = AppTheme.colors.accent,
                    style = AppTheme.typography.labelBold
                )
            }
        }
        // The image box is centred, moved up by 10dp and given zIndex 1, so it is drawn over
        // neighbouring content rather than under it.
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .offset(y = (-10).dp)
                .zIndex(1f)
        ) {
            ProductImage(
                Modifier.width(148.dp).height(166.dp),
                mainPicture,
                148.dp,
                166.dp,
                ContentScale.FillWidth
            )
            // The badge step runs only when badgeState returns a state; a null result leaves the
            // image without a badge.
            val badgeState = product.badgeState()
            if (badgeState != null) {
                Modifier.align(Alignment.TopEnd).showBadge(badgeState)
            }
        }
        Text(
            text = authors,
            modifier = horizontalPadding.padding(top = 20.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.subtitle
        )
        Text(
            text = title,
            modifier = horizontalPadding.padding(top = 4.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        Row(
            modifier = horizontalPadding.padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val ratingStats = product.ratingStats
            // When ratingStats is null the row falls back to Rating.EMPTY; otherwise its average
            // and total are passed as the first two Rating arguments, and the last two are fixed
            // at 0.
            val rating = if (ratingStats != null) {
                Rating(ratingStats.average, ratingStats.total, 0, 0)
            } else {
                Rating.EMPTY
            }
            RatingSummary(rating, false, {})
            // The weighted spacer takes all free width, so the rating stays at the start of the
            // row and the review count is pushed to the end.
            Spacer(Modifier.weight(1f))
            // The safe call makes reviewTotal nullable, and orZero turns it back into the Int that
            // ReviewCount needs.
            ReviewCount(count = product.productStats?.reviewTotal.orZero())
        }
        // The description is non-null here, so only its length is checked; an empty string skips
        // the block entirely.
        if (description.length > 0) {
            // With reviewLimit null, maxLines is Int.MAX_VALUE and the text is not cut; with
            // reviewLimit 3, the text stops after the third line and ends with an ellipsis.
            Text(
                text = description,
                modifier = horizontalPadding.padding(top = 16.dp),
                color = AppTheme.colors.textTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = reviewLimit ?: Int.MAX_VALUE,
                style = AppTheme.typography.body
            )
        }
        // The product's normalPrice and discountPrice go in as currentPage and pageNumber, and its
        // isUnavailable and isShopsOnly flags go in as showPrevious and showNext.
        showPagination(
            modifier = horizontalPadding.fillMaxWidth().padding(top = 20.dp),
            currentPage = product.normalPrice,
            currentStyle = AppTheme.typography.caption,
            pageNumber = product.discountPrice,
            pageStyle = AppTheme.typography.headline.copy(fontSize = 20.sp),
            showPrevious = product.isUnavailable,
            showNext = product.isShopsOnly
        )
        // The action listeners take four arguments, but only the first, the item, is used; it is
        // forwarded to onBuy or onFavorite.
        ProductActions(
            horizontalPadding.fillMaxWidth().padding(top = 20.dp, bottom = 20.dp),
            1,
            product = product,
            onProductActionClickListener = { item, _, _, _ -> onBuy(item) },
            onProductBookmarksClickListener = { item, _, _, _ -> onFavorite(item) }
        )
    }
}
/**
 * Stateful variant. Each non-null *Holder replaces the matching stateful field, even when it is
 * empty. onFavorite and onBuy are handed to the buttons unchanged.
 */
@Composable
public fun StatefulProductCard(
    modifier: Modifier,
    stateful: ProductCatalogStateful,
    titleHolder: String?,
    authorsHolder: String?,
    descriptionHolder: String?,
    extraContent: String?,
    reviewLimit: Int?,
    mainPictureHolder: PictureResizable?,
    onFavorite: (ProductCatalogStateful) -> Unit,
    onBuy: (ProductCatalogStateful) -> Unit,
    onClick: (ProductCatalogStateful) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .background(
                color = AppTheme.colors.cardBackground,
                shape = AppTheme.shapes.small
            )
            .clickable(onClick = { onClick(stateful) })
    ) {
        val horizontalPadding = Modifier.padding(horizontal = 20.dp)
        // Each holder wins whenever it is non-null, so any single field can be overridden while
        // the rest still come from stateful.
        val mainPicture = mainPictureHolder ?: stateful.mainPicture
        val title = titleHolder ?: stateful.title
        val authors = authorsHolder ?: stateful.authorsFullNames
        val description = descriptionHolder ?: stateful.description
        // Badge derived from the sale state, passed on when resolving the badge to show
        val presetBadge = if (stateful.startSaleDesc != null) {
            ProductBadgeState.PREORDER
        } else if (stateful.isBestseller) {
            ProductBadgeState.BESTSELLER
        } else if (stateful.isNovelty) {
            ProductBadgeState.NOVELTY
        } else {
            null
        }
        val presetBadges = if (presetBadge != null) setOf(presetBadge) else emptySet()
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .offset(y = (-10).dp)
                .zIndex(1f)
        ) {
            ProductImage(
                Modifier.width(148.dp).height(166.dp),
                mainPicture,
                148.dp,
                166.dp,
                ContentScale.FillWidth
            )
            // Unlike ProductCard, the badge lookup here receives the preset set, which is empty
            // when none of the three sale conditions holds.
            val badgeState = stateful.badgeState(presetBadges)
            if (badgeState != null) {
                Modifier.align(Alignment.TopEnd).showBadge(badgeState)
            }
        }
        Text(
            text = authors,
            modifier = horizontalPadding.padding(top = 20.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.subtitle
        )
        Text(
            text = title,
            modifier = horizontalPadding.padding(top = 4.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        Row(
            modifier = horizontalPadding.padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Rating and review count both come from stateful.rating, so this row needs no null
            // fallback.
            RatingSummary(stateful.rating, false, {})
            Spacer(Modifier.weight(1f))
            ReviewCount(count = stateful.rating.reviews)
        }
        // extraContent is nullable, so it needs both checks; an IconLabel is shown only for a
        // non-empty string.
        if (extraContent != null && extraContent.length != 0) {
            IconLabel(
                modifier = horizontalPadding.padding(top = 16.dp),
                text = extraContent
            )
        }
        // If descriptionHolder is empty, it still replaces stateful.description, and this check
        // then hides the block.
        if (description.length > 0) {
            Text(
                text = description,
                modifier = horizontalPadding.padding(top = 16.dp),
                color = AppTheme.colors.textTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = reviewLimit ?: Int.MAX_VALUE,
                style = AppTheme.typography.body
            )
        }
        showPagination(
            modifier = horizontalPadding.fillMaxWidth().padding(top = 20.dp),
            currentPage = stateful.normalPrice,
            currentStyle = AppTheme.typography.caption,
            pageNumber = stateful.discountPrice,
            pageStyle = AppTheme.typography.headline.copy(fontSize = 20.sp),
            showPrevious = stateful.isUnavailable,
            showNext = stateful.isShopsOnly
        )
        // Unlike ProductCard, the callbacks are passed straight through without adapting their
        // arguments, and the same 20dp top and bottom padding applies.
        ProductCatalogActions(
            horizontalPadding.fillMaxWidth().padding(top = 20.dp, bottom = 20.dp),
            stateful,
            onBuy,
            onFavorite
        )
    }
}
/**
 * Shows an icon above a line of text inside a tinted, rounded panel; colours, shape and type are
 * read from the LocalApp composition locals instead of AppTheme.
 */
@Composable
public fun IconLabel(
    modifier: Modifier,
    text: String,
) {
    // The background is applied before the padding, so the tinted shape also covers the 16dp
    // horizontal and 12dp vertical insets.
    Column(
        modifier = modifier.fillMaxWidth()
            .background(
                color = LocalAppColors.current.secondaryBackground,
                shape = LocalAppShapes.current.small
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
    ) {
        Icon(
            painter = painterResource(id = 2131231219),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Start),
            tint = LocalAppColors.current.iconSecondary
        )
        // The 8dp top padding separates the text from the start-aligned icon above it.
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            color = LocalAppColors.current.textTertiary,
            style = LocalAppTypography.current.body
        )
    }
}
/**
 * Shows an icon followed by the count and a word form; the count is printed as given, so 0 is
 * shown as "0" and not hidden.
 */
@Composable
public fun ReviewCount(
    modifier: Modifier = Modifier,
    count: Int,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = 2131231231),
            contentDescription = null,
            tint = LocalAppColors.current.accent
        )
        // The text is the number, a space, and one of the three word forms, chosen by plural for
        // this count.
        Text(
            text = count.toString() + " " + LocalAppStrings.current.plural(
                count,
                "отзывов",
                "отзыв",
                "отзыва"
            ),
            modifier = Modifier.padding(start = 6.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.caption
        )
    }
}
