/*
 * Draws the product's review list screen from a ReviewListState and turns the user's actions into
 * the caller's callbacks, remembering only the toolbar scroll behaviour and the sheet state.
 * ReviewListScreen hooks one collapsing scroll behaviour both into the Scaffold through
 * nestedScroll and into ReviewListTopBar, so scrolling the list collapses the bar and the bar's
 * collapse fraction picks the title form. ReviewListBody lays out the own review, the items for
 * each paging state, the write button and the guest sign-in sheet. Paging moves on only through
 * onLoadNextPage, which fires when the last loaded review is composed or when the retry button is
 * tapped.
 */
package app.review2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.productpage.ProductTopBar
import app.refresh.PullToRefreshBox
import app.reviewlist.ReviewListState
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import paging2.PagingState
import reviews.ui.ReviewItem
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * The product's reviews: the product top bar titled with the review count, the user's own review
 * first, then the paged reviews (the next page loads when the last one shows), a write-review
 * button while the user has no review of their own, and the sign-in sheet for guests. Plain form of
 * the lowered ReviewListScreenKt.
 */
@Composable
fun ReviewListScreen(
    state: ReviewListState,
    onRefresh: () -> Unit,
    onBackClick: () -> Unit,
    onLoadNextPage: () -> Unit,
    onReviewLikeClick: (ReviewUiModel) -> Unit,
    onReviewDislikeClick: (ReviewUiModel) -> Unit,
    onWriteReviewClick: () -> Unit,
    onGoToAuth: () -> Unit,
    onNoAuthDismiss: () -> Unit,
    onReviewImageClick: (ReviewUiModel, Int) -> Unit,
) {
    // Remembered so the same collapse state survives recomposition; the Scaffold's nested scroll
    // and the top bar share this one instance, which is what lets list scrolling change the title.
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    // The write button shows once paging has started and the user has no review of their own.
    val isWriteReviewVisible = state.selfReview == null && state.reviewsPaging !is PagingState.Idle
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { ReviewListTopBar(scrollBehavior, onBackClick, state) },
        containerColor = LocalAppColors.current.background,
    ) { padding: PaddingValues ->
        ReviewListBody(
            padding, state, onGoToAuth, onNoAuthDismiss, isWriteReviewVisible, onWriteReviewClick, onRefresh,
            onLoadNextPage, onReviewLikeClick, onReviewDislikeClick, onReviewImageClick,
        )
    }
}

/**
 * The product top bar titled with the review count (the bar of the lowered screen's
 * app.callbacks.ScreenContentLambda kind 1).
 */
@Composable
fun ReviewListTopBar(
    scrollBehavior: CollapsingToolbarScrollBehavior,
    onBackClick: () -> Unit,
    state: ReviewListState,
) {
    // Only a fully collapsed bar shows the plain dash form of the count.
    val countColor = LocalAppColors.current.textColor
    val title = buildAnnotatedString {
        append(AppStrings.reviewsTitle)
        // The fraction is compared exactly with 1.0f, so a bar at 0.99 still takes the coloured
        // branch; e.g. with totalCount 12 the collapsed title ends in " – 12", any other in a
        // coloured " 12".
        if (scrollBehavior.state.getFraction() == 1.0f) {
            append(" – " + state.totalCount)
        } else {
            withStyle(SpanStyle(color = countColor)) { append(" " + state.totalCount) }
        }
    }
    // The bar gets the same scrollBehavior so its collapse follows the list; image, title and
    // authors come straight from the state.
    ProductTopBar(
        Modifier,
        scrollBehavior,
        onBackClick,
        title,
        state.productImage,
        state.productTitle,
        state.productAuthors,
    )
}

/**
 * The scaffold's content (the lowered screen's app.review2.ReviewListContent): the user's own
 * review first, then the paged reviews (the next page loads when the last one shows) under
 * pull-to-refresh, the write-review button at the bottom while isWriteReviewVisible, and the
 * sign-in sheet for guests.
 */
@Composable
fun ReviewListBody(
    padding: PaddingValues,
    state: ReviewListState,
    onGoToAuth: () -> Unit,
    onNoAuthDismiss: () -> Unit,
    isWriteReviewVisible: Boolean,
    onWriteReviewClick: () -> Unit,
    onRefresh: () -> Unit,
    onLoadNextPage: () -> Unit,
    onReviewLikeClick: (ReviewUiModel) -> Unit,
    onReviewDislikeClick: (ReviewUiModel) -> Unit,
    onReviewImageClick: (ReviewUiModel, Int) -> Unit,
) {
    // Read once into a local so the smart casts in the refreshing test and in the when below apply
    // to one value.
    val paging = state.reviewsPaging
    // The Scaffold padding keeps the content clear of the top bar; without it the first items
    // would draw under the bar.
    Column(modifier = Modifier.padding(padding).fillMaxSize()) {
        // weight(1f) gives the list all the height the write button leaves, keeping the button
        // pinned below it. The refresh indicator shows only for a Content state that is
        // refreshing.
        PullToRefreshBox(
            refreshing = paging is PagingState.Content && paging.isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The user's own review, when present, is its own first item outside the paged
                // list and is drawn with enabled true, while paged reviews get false.
                state.selfReview?.let { review ->
                    item {
                        // ReviewItem reports a tag tap as (index, review) while onReviewImageClick
                        // takes (review, index), hence the swapped arguments here and in the paged
                        // items.
                        ReviewItem(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                            review = review,
                            enabled = true,
                            onLikeClick = onReviewLikeClick,
                            onDislikeClick = onReviewDislikeClick,
                            onTagClick = { index, item -> onReviewImageClick(item, index) },
                        )
                    }
                }
                // Idle adds no items, so before paging starts the list holds at most the own
                // review.
                when (paging) {
                    is PagingState.Content -> {
                        itemsIndexed(paging.products) { index, review ->
                            ReviewItem(
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                                review = review,
                                enabled = false,
                                onLikeClick = onReviewLikeClick,
                                onDislikeClick = onReviewDislikeClick,
                                onTagClick = { photoIndex, item -> onReviewImageClick(item, photoIndex) },
                            )
                            // Reaching the last review asks for the next page while paging is settled.
                            if (index == paging.products.lastIndex && paging.isSettled) {
                                // Keyed on the list size, so recomposing the same last item
                                // doesn't ask again, while a new page makes a new last item and a
                                // new key; e.g. with 20 reviews item 19 fires under key 20, after
                                // the next page item 39 fires under key 40.
                                LaunchedEffect(paging.products.size) { onLoadNextPage() }
                            }
                        }
                        // A spinner under the loaded reviews while a further page loads; the
                        // loaded reviews stay on screen.
                        if (paging.isLoading) {
                            item { CircularProgressIndicator(modifier = Modifier.padding(20.dp)) }
                        }
                    }
                    is PagingState.Loading -> item { CircularProgressIndicator(modifier = Modifier.padding(20.dp)) }
                    is PagingState.Empty -> item {
                        Text(
                            text = AppStrings.noReviews,
                            modifier = Modifier.padding(20.dp),
                            style = LocalAppTypography.current.body,
                            color = LocalAppColors.current.textPrimary,
                        )
                    }
                    is PagingState.InitialError -> item {
                        // After a failed first load the retry button calls onLoadNextPage, not
                        // onRefresh.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth().padding(20.dp),
                            label = AppStrings.retry,
                            onClick = onLoadNextPage,
                        )
                    }
                    PagingState.Idle -> Unit
                }
            }
        }
        // Outside the refresh box, so the button stays fixed under the list rather than scrolling
        // with it.
        if (isWriteReviewVisible) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                label = AppStrings.writeReviewButton,
                onClick = onWriteReviewClick,
            )
        }
    }
    // Drawn outside the Column while the state flag is set; dismissing only calls onNoAuthDismiss,
    // so the sheet stays until the state clears the flag.
    if (state.isNoAuthBottomSheetVisible) {
        // skipPartiallyExpanded opens the sheet straight at full height.
        BottomSheetHost(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            onDismissRequest = onNoAuthDismiss,
            content = {
                Text(
                    text = AppStrings.reviewAuthText,
                    modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
                    style = LocalAppTypography.current.title,
                    color = LocalAppColors.current.textPrimary,
                )
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    label = AppStrings.SIGN_IN,
                    onClick = onGoToAuth,
                )
            },
        )
    }
}
