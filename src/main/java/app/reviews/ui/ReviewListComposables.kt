/*
 * Renders the review list screen and the pieces of a single review. ReviewListScreen wraps a
 * Material3 Scaffold with a collapsing top bar and a snackbar host, then passes the scaffold's
 * inner padding, the screen content and the refresh callback on to ReviewListContent.
 * ReviewProductCard draws two rows: the author with the formatted date, then a clickable row with
 * the product cover, title and authors. ReviewFooter draws a bordered row with the helpfulness
 * question and two vote buttons. Data arrives only through parameters, while colors, typography,
 * dimensions and strings come from the app's composition locals.
 */
package app.reviews.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.reviews.ui.ScreenContent
import app.myreviews.ProductCover
import app.myreviews.ReviewAuthorHeader
import app.reviews.rating.ReviewVoteButton
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.titlebar.CollapsingTopBar
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.reviews.ui.SlotContent
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.util.formatDate
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

@Composable
fun ReviewListScreen(
    screenContent: ScreenContent,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    content: SlotContent
) {
    // The same scroll behavior goes to the Scaffold's nestedScroll modifier and to the top bar.
    // Sharing one instance lets scrolling in the body collapse and expand the bar.
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    val backgroundColor = LocalAppColors.current.background

    // The paddingValues given to the body reflect the top bar's space, and they are passed on
    // unchanged to ReviewListContent.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CollapsingTopBar(scrollBehavior = scrollBehavior, onBack = onBack)
        },
        snackbarHost = {
            AppSnackbarHost(hostState = snackbarHostState)
        },
        containerColor = backgroundColor
    ) { paddingValues ->
        ReviewListContent(
            paddingValues = paddingValues,
            screenContent = screenContent,
            onRefresh = onRefresh,
            content = content
        )
    }
}

@Composable
fun ReviewProductCard(
    modifier: Modifier,
    model: ReviewUiModel,
    productTitle: String,
    productAuthors: String,
    productImage: String,
    onClick: () -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ReviewAuthorHeader(model = model)
            // The weighted spacer takes all leftover width, which pushes the date group to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(2131231123),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = formatDate(model.date),
                    style = LocalAppTypography.current.caption,
                    color = LocalAppColors.current.textSecondary,
                )
            }
        }
        // Modifier order matters here. The top padding sits outside clickable, so the 20dp gap is
        // not touchable. The horizontal padding sits inside it, so the side insets are part of the
        // touch area.
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .clickable { onClick() }
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The model stores attraction as a raw Int, which is converted to CustomerAttraction
            // before it reaches ProductCover.
            val attraction = CustomerAttraction.fromInt(model.customerAttraction)
            ProductCover(
                image = productImage,
                attraction = attraction
            )
            Column(
                modifier = Modifier.padding(start = 12.dp)
            ) {
                // The title is capped at two lines with an ellipsis, while the authors line below
                // has no line limit.
                Text(
                    text = productTitle,
                    style = LocalAppTypography.current.titleSmall,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Text(
                    text = productAuthors,
                    style = LocalAppTypography.current.bodySmall,
                    color = LocalAppColors.current.textSecondary,
                )
            }
        }
    }
}

@Composable
fun ReviewFooter(
    modifier: Modifier,
    model: ReviewUiModel
) {
    // The border comes before height and padding, so the outline surrounds the whole 60dp box and
    // the 16dp/12dp padding lies inside it.
    Row(
        modifier = modifier
            .border(
                1.dp,
                LocalAppColors.current.border,
                RoundedCornerShape(LocalAppDimens.current.radiusSmall)
            )
            .height(60.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the question text take the remaining width, so the spacer and both vote
        // buttons stay at the end.
        Text(
            modifier = Modifier.weight(1f),
            text = LocalAppStrings.current.reviewHelpfulTitle,
            style = LocalAppTypography.current.bodySmall,
            color = LocalAppColors.current.textSecondary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Both buttons receive the same isLiked and isDisliked flags, and isLike selects which
        // role this button plays. They are passed enabled = false with empty click handlers, so
        // the footer only shows the counts.
        ReviewVoteButton(
            isLike = true,
            enabled = false,
            isLiked = model.isLiked,
            isDisliked = model.isDisliked,
            count = model.likesCount,
            onClick = {}
        )
        Spacer(modifier = Modifier.width(8.dp))
        ReviewVoteButton(
            isLike = false,
            enabled = false,
            isLiked = model.isLiked,
            isDisliked = model.isDisliked,
            count = model.dislikesCount,
            onClick = {}
        )
    }
}
