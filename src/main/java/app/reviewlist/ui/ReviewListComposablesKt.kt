/*
 * Renders a reviews block from a ReviewListState. ReviewListScreen picks what to draw: Loading
 * shows the title and a spinner; HasData with reviews shows a count header, a horizontal pager of
 * review cards and a page indicator; HasData with an empty list shows a zero count and a
 * no-reviews message; Idle draws nothing. ReviewCountHeader and ReviewSection are reused inside
 * those branches, and the screen's callbacks pass down to them unchanged. The pager state is
 * created inside the composition and drives the indicator's current page.
 */
package app.reviewlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PagerIndicator
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Wraps ReviewCard in a full-width card with the small app shape and passes the three callbacks
 * through as given.
 */
@Composable
fun ReviewSection(
    model: ReviewUiModel,
    onReviewClick: (ReviewUiModel) -> Unit,
    onHelpfulClick: (ReviewUiModel) -> Unit,
    onReportClick: (ReviewUiModel) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = LocalAppShapes.current.small,
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.textPrimary)
    ) {
        ReviewCard(
            review = model,
            onReviewClick = onReviewClick,
            onHelpfulClick = onHelpfulClick,
            onReportClick = onReportClick
        )
    }
}

/**
 * The modifier goes on the outer Column of each visible branch, so Idle, which emits nothing,
 * ignores it.
 */
@Composable
fun ReviewListScreen(
    modifier: Modifier,
    state: ReviewListState,
    onRefresh: () -> Unit,
    onPrimary: (ReviewUiModel) -> Unit,
    onSecondary: (ReviewUiModel) -> Unit,
    onTertiary: (ReviewUiModel) -> Unit,
    onQuaternary: (ReviewUiModel) -> Unit,
) {
    // The when over the sealed class is exhaustive, so any new state must get its own branch here.
    when (state) {
        is ReviewListState.Loading -> Column(
            modifier.fillMaxWidth()
        ) {
            Text(
                text = LocalAppStrings.current.reviewsTitle,
                color = LocalAppColors.current.textHeading,
                style = LocalAppTypography.current.subtitle
            )
            LoadingSpinner(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp, bottom = 40.dp)
            )
        }

        is ReviewListState.HasData ->
            if (state.reviews.isNotEmpty()) {
                Column(modifier) {
                    // The page count is a lambda, so the pager reads the current list size. For
                    // example, 7 reviews give pages 0 to 6, and state.reviews[page] stays in
                    // range.
                    val pagerState = rememberPagerState(pageCount = { state.reviews.size })
                    // The header shows totalCount rather than reviews.size, so it can read 25
                    // while only 3 pages are loaded. With showFilters true, the action text is
                    // visible and calls onRefresh.
                    ReviewCountHeader(
                        reviewCount = state.totalCount,
                        onRefresh = onRefresh,
                        showFilters = true
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // One review per page, with a page indicator below the pager
                    HorizontalPager(state = pagerState) { page ->
                        val review = state.reviews[page]
                        // A tap anywhere on a page sends that page's review to onQuaternary. The
                        // other three callbacks go down into ReviewSection.
                        Box(Modifier.clickable { onQuaternary(review) }) {
                            ReviewSection(
                                model = review,
                                onReviewClick = onPrimary,
                                onHelpfulClick = onSecondary,
                                onReportClick = onTertiary
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Gets the same page count as the pager and pagerState.currentPage, so it
                    // recomposes and follows each swipe.
                    PagerIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .height(2.dp)
                            .width(92.dp),
                        pageCount = state.reviews.size,
                        currentPage = pagerState.currentPage,
                        indicatorWidth = 20.dp,
                        maxVisibleCount = 4
                    )
                }
            } else {
                // The empty case passes count 0 and a no-op refresh. Because showFilters is false,
                // the action that would call it is never shown.
                Column(modifier) {
                    ReviewCountHeader(
                        reviewCount = 0,
                        onRefresh = {},
                        showFilters = false
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = LocalAppStrings.current.noReviews,
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.body
                    )
                }
            }

        is ReviewListState.Idle -> {}

    }
}


/**
 * The title and count sit in a row weighted to take the free width, which keeps the optional
 * action text at the right edge.
 */
@Composable
fun ReviewCountHeader(
    reviewCount: Int,
    onRefresh: () -> Unit,
    showFilters: Boolean
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Row(Modifier.weight(1f)) {
            Text(
                text = LocalAppStrings.current.reviewsTitle,
                color = LocalAppColors.current.textHeading,
                style = LocalAppTypography.current.subtitle
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = reviewCount.toString(),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.subtitle
            )
        }

        if (showFilters) {
            Spacer(modifier = Modifier.width(20.dp))
            // clip comes before clickable, so the click indication is bounded by the small shape.
            Text(
                text = LocalAppStrings.current.headerAction,
                modifier = Modifier
                    .clip(LocalAppShapes.current.small)
                    .clickable { onRefresh() },
                color = LocalAppColors.current.textLink,
                style = LocalAppTypography.current.action
            )
        }
    }
}
