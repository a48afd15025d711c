/*
 * Renders one review as a padded column with the author, the review text, a clickable link and a
 * row of two vote controls. All three callbacks receive the whole review model rather than an id.
 * Both vote controls reuse AddToCart with the same vote-enabled, liked and disliked flags. The two
 * calls differ only in their leading Boolean, their count and their callback.
 */
package app.reviewlist.ui

import app.productpage.AddToCart
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

@Composable
fun ReviewCard(review: ReviewUiModel, onReviewClick: (ReviewUiModel) -> Unit, onHelpfulClick: (ReviewUiModel) -> Unit, onReportClick: (ReviewUiModel) -> Unit) {

    Column(modifier = Modifier.padding(16.dp)) {
        // The card's container is textPrimary (ReviewSection), so its texts take the screen's background colour.
        Text(text = review.author, style = LocalTypography.current.title, color = LocalAppColors.current.background)
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = review.review, color = LocalAppColors.current.background)
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = LocalAppStrings.current.reviewLink,
            modifier = Modifier.clip(LocalAppShapes.current.small).clickable { onReviewClick(review) },
            style = LocalTypography.current.link,
            color = LocalAppColors.current.textLink,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The leading true here pairs with likesCount and onHelpfulClick, and the call below
            // passes false with dislikesCount and onReportClick.
            AddToCart(Modifier, true, review.isVoteEnabled, review.isLiked, review.isDisliked, review.likesCount) { onHelpfulClick(review) }
            // Keeps 8dp between the two vote controls, which the row centres vertically.
            Spacer(modifier = Modifier.width(8.dp))
            AddToCart(Modifier, false, review.isVoteEnabled, review.isLiked, review.isDisliked, review.dislikesCount) { onReportClick(review) }
        }

    }

}
