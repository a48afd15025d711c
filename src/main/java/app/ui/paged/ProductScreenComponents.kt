package app.ui.paged

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.paging.slots.PagingStateSlots
import app.paging.ui.PagingStateContent
import app.refresh.PullToRefreshLayouts
import app.snackbar.SnackbarHostState
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.appDimens
import library.LibraryActions
import library.LibraryViewState

/**
 * Centered empty-state block with an image, a title and a subtitle. The title falls back to the
 * shared empty-state string, while the subtitle must always be given.
 */
@Composable
fun TitleSubtitle(
    modifier: Modifier = Modifier,
    title: String = LocalAppStrings.current.emptyStateTitle,
    subtitle: String,
) {
    // The block is centered and then shifted 40.dp up. Offset moves only drawing, so the measured
    // size and neighbouring layout stay the same.
    Column(
        modifier = modifier
            .fillMaxSize()
            .offset(y = (-40).dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The height comes from app dimensions, and Fit keeps the image's aspect ratio inside that
        // height.
        Image(
            painter = painterResource(2131230961),
            contentDescription = LocalAppStrings.current.emptyStateImageDescription,
            modifier = Modifier
                .fillMaxWidth()
                .height(appDimens().emptyStateImageHeight),
            contentScale = ContentScale.Fit
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        Text(
            text = title,
            color = LocalAppColors.current.text,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.headline
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Text(
            text = subtitle,
            color = LocalAppColors.current.subtext,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
    }
}

@Composable
fun ProductListContent(
    viewState: LibraryViewState,
    snackbarState: SnackbarHostState,
    actions: LibraryActions
) {
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    // Only the Content state carries a pull-refresh flag. Any other state counts as not
    // refreshing.
    val isPullRefresh =
        (viewState as? LibraryViewState.Content)?.isPullRefresh == true
    // Kind 0 builds the library Scaffold. The arguments must stay in this order to match the data,
    // parent, callback and listener slots.
    PullToRefreshLayouts.PullToRefreshBox(
        isRefreshing = isPullRefresh,
        onRefresh = actions.onPullRefresh,
        content = PullToRefreshContent(scrollBehavior, actions, snackbarState, viewState, 0),
    )
}

@Composable
fun PagingInitErrorContent(content: LibraryViewState.Content, actions: LibraryActions) {
    val onPagingInitErrorRetryClick = actions.productsActions.onPagingInitErrorRetryClick
    // Initial-error and append-error slots both retry through the same init-error callback. Slot
    // order follows the PagingStateSlots constructor.
    val slots = PagingStateSlots(
        { PagingLoadingIndicator() },
        { PagingInitError(onPagingInitErrorRetryClick) },
        { PagingEmptyPlaceholder() },
        { PagingAppendLoading() },
        { PagingAppendError(onPagingInitErrorRetryClick) },
    )
    // One list state is remembered above the branches and passed to all four. This keeps the
    // scroll position when the view switches between loading, error, empty and data.
    val listState = rememberLazyListState()
    Column {
        PagingStateContent(
            pagingState = content.pagingState,
            loadingContent = { LibraryListLoading(listState, actions, content) },
            errorContent = { LibraryListError(listState, actions, content) },
            emptyContent = { LibraryListEmpty(listState, actions, content) },
            dataContent = { LibraryProductList(listState, content, actions, slots) },
        )
    }
}
