/*
 * Draws the review list from a ReviewsListState. Its paging state decides what the list area
 * shows, and each tap goes back through the callback given for it.
 */
package myreviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.myreviews.MyReviewsFilterChipRow
import app.myreviews.ReviewCard
import app.myreviews.TopBar
import app.refresh.PullToRefreshBox
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import coil.compose.AsyncImage
import paging2.PagingState
import reviews.ReviewsFilter
import reviews.ReviewsListState
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * The user's own reviews: the collapsing "Мои отзывы" bar, the filter chips, then the paged review
 * cards under pull-to-refresh. A card opens the review; its photos open the gallery. The next page
 * is asked for when the last card shows.
 */
@Composable
fun ReviewListContent(
    reviewListState: ReviewsListState,
    onBackClick: () -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    handleLikeReview: (ReviewUiModel) -> Unit,
    handleDislikeReview: (ReviewUiModel) -> Unit,
    navigateToReviewDetail: (ReviewUiModel) -> Unit,
    onReviewsFilterClick: (ReviewsFilter) -> Unit,
    onReviewPhotoClick: (ReviewUiModel, Int) -> Unit,
) {
    // One scroll behaviour feeds both the Scaffold's nested scroll and the TopBar, so scrolling
    // the list collapses the bar.
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    // Read into a local so the when below can smart-cast it to each PagingState case.
    val paging = reviewListState.reviewsPaging
    // The Scaffold's padding is applied to the column, so the content starts below the top bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { TopBar(Modifier, scrollBehavior, onBackClick) },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // The chip row keeps its own scroll position, remembered at this call site.
            MyReviewsFilterChipRow(
                list = reviewListState.filters,
                onFilterClick = onReviewsFilterClick,
                listState = rememberLazyListState(),
            )
            // The refresh indicator spins only while shown content is refreshing; the loading,
            // empty and error states leave it hidden.
            PullToRefreshBox(
                refreshing = paging is PagingState.Content && paging.isRefreshing,
                onRefresh = onRefresh,
                modifier = Modifier.fillMaxSize(),
            ) {
                // Cards are spaced 12dp apart, and with no keys given, items follow their
                // position.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each paging state gives its own list content, and only Content shows cards.
                    when (paging) {
                        is PagingState.Content -> {
                            // A review without a product draws nothing but still takes an index,
                            // so the last-index check below still finds the real end. Each photo
                            // thumbnail reports its review and its index in imageList.
                            itemsIndexed(paging.products) { index, review ->
                                review.product?.let { product ->
                                    ReviewCard(
                                        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                                        review = review,
                                        product = product,
                                        onMyReviewClick = navigateToReviewDetail,
                                        onLikeClick = handleLikeReview,
                                        onDislikeClick = handleDislikeReview,
                                        content = { item, photoIndex ->
                                            AsyncImage(
                                                model = item.imageList[photoIndex],
                                                contentDescription = null,
                                                contentScale = ContentScale.Crop,
                                                modifier = Modifier
                                                    .size(64.dp)
                                                    .clip(RoundedCornerShape(4.dp))
                                                    .clickable { onReviewPhotoClick(item, photoIndex) },
                                            )
                                        },
                                    )
                                }
                                // Reaching the last card asks for the next page while paging is settled.
                                if (index == paging.products.lastIndex && paging.isSettled) {
                                    // Keyed by list size. With 20 reviews the last item (index 19)
                                    // launches once with key 20, and a new page that raises the
                                    // size to 40 launches again at index 39. Recomposing at the
                                    // same size does not repeat the call, but scrolling the last
                                    // item out and back in starts a new effect.
                                    LaunchedEffect(paging.products.size) { onLoadMore() }
                                }
                            }
                            // While the next page loads, a spinner follows the cards.
                            if (paging.isLoading) {
                                item { CircularProgressIndicator(modifier = Modifier.padding(20.dp)) }
                            }
                        }
                        is PagingState.Loading, PagingState.Idle -> item {
                            // Before any content exists, a single spinner fills the list's first
                            // row.
                            CircularProgressIndicator(modifier = Modifier.padding(20.dp))
                        }
                        is PagingState.Empty -> item {
                            // An empty result shows only a message, and the chips above still
                            // allow another filter.
                            Text(
                                text = AppStrings.noReviews,
                                modifier = Modifier.padding(20.dp),
                                style = LocalAppTypography.current.body,
                                color = LocalAppColors.current.textPrimary,
                            )
                        }
                        is PagingState.InitialError -> item {
                            // Retry goes through onLoadMore, the same callback the end-of-list
                            // trigger uses.
                            PrimaryButton(
                                modifier = Modifier.fillMaxWidth().padding(20.dp),
                                label = AppStrings.retry,
                                onClick = onLoadMore,
                            )
                        }
                    }
                }
            }
        }
    }
}
