/*
 * Renders one of the user's own reviews as a bordered card: a status chip, the product header, the
 * creation date, the review text, an optional row of review images and, for published reviews
 * only, like and dislike buttons. ReviewCard puts together ReviewStatusLabel, ProductHeader and
 * AttractionImage. ReviewStatusLabel and statusColor both pick their look per PublicationStatus,
 * so a new status has to be handled in each when. The card holds no data of its own: all clicks go
 * back through the callbacks, and the caller draws each image through the content lambda.
 */
package app.myreviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import app.range.PublicationStatus
import app.productpage.AddToCart
import picture.ImageSourceKind
import picture.PictureResizable
import product.ui.ProductImage
import app.ui.product.showAttractionIcon
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * The whole card calls onMyReviewClick, and the like and dislike buttons call their own callbacks.
 * The content lambda is called once per review image with that image's index, so the caller
 * decides how each image looks.
 */
@Composable
fun ReviewCard(modifier: Modifier, review: ReviewUiModel, product: ProductDomain, onMyReviewClick: (ReviewUiModel) -> Unit, onLikeClick: (ReviewUiModel) -> Unit, onDislikeClick: (ReviewUiModel) -> Unit, content: @Composable (ReviewUiModel, Int) -> Unit) {

    // Holds whether the review text overflowed its four-line limit. It is only written from
    // onTextLayout below, so it changes after the first layout and not from review data.
    var expandContent by remember {
        mutableStateOf(false)
    }

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .border(1.dp, LocalAppColors.current.cardBorder, RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .clickable { onMyReviewClick(review) }
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ReviewStatusLabel(review = review)
            // The weighted spacer takes up the leftover width, which pushes the arrow icon to the
            // right edge while the status chip stays on the left.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right), contentDescription = null,
                tint = LocalAppColors.current.textPrimary
            )
        }
        // Passing a plain Modifier means the header only uses the padding and divider it sets up
        // itself.
        ProductHeader(modifier = Modifier, product = product, review = review)
        Spacer(modifier = Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.ic_calendar), contentDescription = null)
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = review.createdAt.formatDate(),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.reviewDate
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The text can be selected for copying, but selecting it does not expand it. A long review
        // always stays cut at four lines with an ellipsis.
        SelectionContainer {
            Text(
                text = review.review,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                onTextLayout = { expandContent = it.hasVisualOverflow }
            )
        }
            // The hint only shows when the layout reports visual overflow. For example, text that
            // would need six lines is shown as four, hasVisualOverflow is true, and the hint
            // appears. Text of three lines leaves it hidden.
            if(expandContent) Text(
                text = LocalAppStrings.current.contentHint,
                modifier = Modifier
                    .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                    .padding(top = 6.dp),
                color = LocalAppColors.current.textAccent,
                style = LocalAppTypography.current.hint
            )

        // The row is only built when there is at least one image, so an empty list adds no top
        // padding.
        if(review.imageList.isNotEmpty()) LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One item is made per image index. With three images, content is called with 0, 1 and
            // 2, and the card never reads the image values itself.
            items(review.imageList.size) {
                    index ->
                content(review, index)
            }
        }
        // Votes are only shown for PUBLISHED reviews. Even then, both buttons are hidden unless
        // isVoteEnabled is set.
        if(review.status == PublicationStatus.PUBLISHED) Row(
            modifier = Modifier
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically)
        {
            // Both buttons get both vote flags. enabled picks the like or the dislike chip (and
            // which flag it reflects), and count holds its own count.
            AddToCart(
                modifier = Modifier,
                enabled = true,
                visible = review.isVoteEnabled,
                loading = review.isLiked,
                selected = review.isDisliked,
                count = review.likesCount,
                onClick = { onLikeClick(review) },
            )
            Spacer(modifier = Modifier.width(8.dp))
            AddToCart(
                modifier = Modifier,
                enabled = false,
                visible = review.isVoteEnabled,
                loading = review.isLiked,
                selected = review.isDisliked,
                count = review.dislikesCount,
                onClick = { onDislikeClick(review) },
            )
        }
    }
}

/**
 * Draws a rounded chip whose icon, background, text and color all come from the review's
 * publication status.
 */
@Composable
fun ReviewStatusLabel(modifier: Modifier = Modifier, review: ReviewUiModel) {
    // These when expressions have no else branch, so each PublicationStatus value needs its own
    // branch here, in the background, in the text and in statusColor.
    val icon = when (review.status) {
        PublicationStatus.PUBLISHED -> R.drawable.ic_review_published
        PublicationStatus.SENT -> R.drawable.ic_review_sent
        PublicationStatus.PENDING -> R.drawable.ic_review_pending
    }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .background(
                when (review.status) {
                    PublicationStatus.PUBLISHED -> LocalAppColors.current.publishedBackground
                    PublicationStatus.SENT -> LocalAppColors.current.sentBackground
                    PublicationStatus.PENDING -> LocalAppColors.current.pendingBackground
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the label text share statusColor, so they always have the same tint.
        Icon(
            painter = painterResource(id = icon), contentDescription = null,
            modifier = Modifier.padding(4.dp), tint = review.status.statusColor()
        )
        Text(
            text = when (review.status) {
                PublicationStatus.PUBLISHED -> LocalAppStrings.current.statusPublished
                PublicationStatus.SENT -> LocalAppStrings.current.statusSent
                PublicationStatus.PENDING -> LocalAppStrings.current.statusPending
            }, modifier = Modifier.padding(end = 8.dp), color = review.status.statusColor(),
            style = LocalAppTypography.current.statusLabel
        )
    }
}

/**
 * Shows a product picture in a fixed 55 by 64 dp box. When an attraction is given, it works on an
 * attraction marker aimed at the bottom-end corner.
 */
@Composable
fun AttractionImage(modifier: Modifier = Modifier, image: String, attraction: CustomerAttraction?) {
    Box(modifier = modifier) {
        // The URL's hashCode is used as the picture id, so the same URL always gives the same id.
        // URLs containing the literal marker in the check get the BOOK24 source kind, and all
        // others get CHG.
        ProductImage(
            modifier = Modifier.size(55.dp, 64.dp),
            pictureResizable = if (image.contains("book24")) PictureResizable(image.hashCode().toString(), image, ImageSourceKind.BOOK24)
            else PictureResizable(image.hashCode().toString(), image, ImageSourceKind.CHG),
            width = 55.dp,
            height = 64.dp,
            contentScale = ContentScale.Fit
        )
        if (attraction != null) Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 2.dp)
                .showAttractionIcon(attraction)
    }
}

/**
 * Shows the product picture next to its title, which is cut at two lines, and the short names of
 * its authors. A divider below separates this from the rest of the card.
 */
@Composable
fun ProductHeader(modifier: Modifier, product: ProductDomain, review: ReviewUiModel) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.padding(vertical = 16.dp), verticalAlignment = Alignment.Top) {
            // The attraction comes from the review's rating, not from the product, through
            // CustomerAttraction.fromInt.
            AttractionImage(
                image = product.mainPictureUrl, attraction = CustomerAttraction.fromInt(review.rate))
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(
                    text = product.title, color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis, maxLines = 2,
                    style = LocalAppTypography.current.productTitle
                )
                Text(
                    text = product.productAuthorsShortNames,
                    color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.productAuthors
                )
            }
        }
        HorizontalDivider(color = LocalAppColors.current.divider)
    }
}

@Composable
fun PublicationStatus.statusColor() =
    when (this) {
        PublicationStatus.PUBLISHED -> LocalAppColors.current.publishedContent
        PublicationStatus.SENT -> LocalAppColors.current.textPrimary
        PublicationStatus.PENDING -> LocalAppColors.current.pendingContent
    }
