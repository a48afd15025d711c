/*
 * Renders one review as a column: the author with an optional status label, a star icon beside the
 * formatted date, review text that collapses to four lines, a row of image thumbnails, and then
 * either vote controls or a moderation note. The text is measured before layout, and the result
 * decides whether an expand/collapse link appears. One remembered flag drives both the link
 * caption and the text's maxLines. The enabled flag switches modes: when true it adds the status
 * label and the divider, and the footer depends on status; when false the vote row always shows.
 */
package reviews.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.otp.measureTextHeight
import app.productpage.AddToCart
import app.range.PublicationStatus
import app.serializers.AppTheme
import app.ui.sizing.LocalAppStrings as LocalStrings
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * Apart from the expanded flag, the composable keeps no review state; like, dislike and image taps
 * only go to the callbacks, so counts change only when the caller passes an updated review.
 */
@Composable
fun ReviewItem(
    modifier: Modifier = Modifier,
    review: ReviewUiModel,
    enabled: Boolean,
    onLikeClick: Function1<ReviewUiModel, Unit>,
    onDislikeClick: Function1<ReviewUiModel, Unit>,
    onTagClick: Function2<Int, ReviewUiModel, Unit>,
) {
    val status = review.status
    val reviewText = review.review
    val configuration = LocalConfiguration.current
    val widthDp = configuration.screenWidthDp
    val density = LocalDensity.current
    // The measuring width is the screen width less 21dp, converted to pixels; for example a 360dp
    // screen at density 2.0 gives 339dp, which is 678px, and toInt drops any fraction.
    val maxWidth = with(density) { (widthDp - 21).dp.toPx() }
    // The measured value is compared with 4, the same limit as the collapsed maxLines, so a result
    // of exactly 4 gets no toggle.
    val measure = measureTextHeight(
        text = reviewText,
        textStyle = AppTheme.typography.bodyText,
        maxWidth = maxWidth.toInt()
    )
    // Texts longer than four lines get an expand/collapse toggle
    val isExpandable = measure > 4
    // remember has no key here, so the flag stays with this call site across recompositions, even
    // if a different review is passed in; it starts collapsed.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = review.author,
                color = AppTheme.colors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.titleText
            )
            // In enabled mode a status label follows the author name, 8dp after it and 2dp lower.
            if (enabled) {
                Text(
                    text = LocalStrings.current.reviewStatusLabel,
                    modifier = Modifier.padding(start = 8.dp, top = 2.dp),
                    color = AppTheme.colors.accent,
                    style = AppTheme.typography.labelText
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative; a null contentDescription keeps accessibility services from
            // announcing it.
            Image(painter = painterResource(R.drawable.ic_star_v), contentDescription = null)

            Spacer(Modifier.width(4.dp))
            Text(
                text = review.createdAt.formatDate(),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.captionText
            )
        }
        Spacer(Modifier.height(16.dp))
        // SelectionContainer lets the user select and copy the review text; the toggle below sits
        // outside it.
        SelectionContainer {
            // When expanded, maxLines is Int.MAX_VALUE so the whole text shows; collapsed, it
            // stops at four lines with an ellipsis.
            Text(
                text = review.review,
                maxLines = if (isExpanded) Int.MAX_VALUE else 4,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.bodyText
            )
        }
        if (isExpandable) {
            // clip comes before clickable, so the click ripple stays inside the 4dp rounded shape.
            Text(
                text = if (isExpanded) LocalStrings.current.collapse else LocalStrings.current.expand,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { isExpanded = !isExpanded },
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.linkText
            )
        }
        // The image row and its 16dp vertical padding are left out entirely when the image list is
        // empty.
        if (review.imageList.isNotEmpty()) {
            // Keying remember on review and onTagClick keeps one ReviewScreenLambda instance
            // across recompositions until a key changes, so LazyRow gets the same content object.
            LazyRow(
                modifier = Modifier.padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
                content = remember(review, onTagClick) { ReviewScreenLambda(onTagClick, review) }
            )
        }
        // Voting shows whenever enabled is false, whatever the status. When enabled is true it
        // shows only for PUBLISHED; PENDING (in moderation) gets the label instead, and any other status shows
        // neither.
        if (!enabled || status == PublicationStatus.PUBLISHED) {
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both vote buttons get the same liked and disliked flags; enabled picks the like
                // or the dislike chip, and so which of them counts as selected.
                AddToCart(
                    modifier = Modifier,
                    enabled = true,
                    visible = review.isVoteEnabled,
                    loading = review.isLiked,
                    selected = review.isDisliked,
                    count = review.likesCount,
                    onClick = { onLikeClick(review) }
                )
                Spacer(Modifier.width(8.dp))
                AddToCart(
                    modifier = Modifier,
                    enabled = false,
                    visible = review.isVoteEnabled,
                    loading = review.isLiked,
                    selected = review.isDisliked,
                    count = review.dislikesCount,
                    onClick = { onDislikeClick(review) }
                )
            }
        } else if (status == PublicationStatus.PENDING) {
            // In enabled mode, pending reviews show a forward icon and the moderation caption in
            // place of votes.
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(R.drawable.ic_forward), contentDescription = null)

                Spacer(Modifier.width(4.dp))
                Text(
                    text = LocalStrings.current.moderation,
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.captionText
                )
            }
        }
        // The 28dp gap and divider close the item only in enabled mode; otherwise nothing
        // separates items.
        if (enabled) {
            Spacer(Modifier.height(28.dp))
            HorizontalDivider(color = AppTheme.colors.divider)
        }
    }
}
