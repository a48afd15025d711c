/*
 * Renders a library screen with a list of products loaded page by page. TitleSubtitle draws a
 * centered illustration with a headline and body text, and the list uses it when there are no
 * products. ProductListContent puts a collapsing top bar and a snackbar host in a Scaffold, inside
 * a pull-to-refresh box. Only in the Content state does it show the opinion selector and the paged
 * list. PagingInitErrorContent builds one composable for each list state, such as loading, error,
 * empty and footer. It passes these and the paging state to pagingContentWithLoadMore, which draws
 * product cards and asks for the next page.
 */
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.library.opinion.OpinionSelector
import app.otp.showErrorWithRetry
import app.productlist2.ProductListStatesComposables
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.products.ui.pagingContentWithLoadMore
import app.refresh.PullToRefreshBox
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.appDimens
import library.LibraryActions
import library.LibraryViewState
import app.ui.product.renderProductCard
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import topbar.TopBar

/**
 * Lifts the centered block 40dp above the middle of the space it fills and keeps 20dp at each
 * side. The title defaults to the shared empty-state string, so callers must only give a subtitle.
 */
@Composable
fun TitleSubtitle(
    modifier: Modifier = Modifier,
    title: String = LocalAppStrings.current.emptyStateTitle,
    subtitle: String,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .offset(y = (-40).dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image fills the width inside a fixed height taken from appDimens, and Fit scales it
        // to stay inside that box without cropping.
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
        // The title uses the main text color with headline type, and the subtitle below uses the
        // muted subtext color with body type, both centered for wrapped lines.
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
    // The safe cast gives null for any state other than Content, and null == true is false, so the
    // refresh indicator only spins while Content sets isPullRefresh.
    val isPullRefresh =
        (viewState as? LibraryViewState.Content)?.isPullRefresh == true
    PullToRefreshBox(
        refreshing = isPullRefresh,
        onRefresh = actions.onRefresh,
    ) {
        // The nested scroll connection comes from the same behavior passed to the top bar, so
        // content scrolling drives the toolbar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = { TopBar(title = null, navClick = actions.onBack, scrollBehavior = scrollBehavior) },
            snackbarHost = { AppSnackbarHost(snackbarState) },
            containerColor = LocalAppColors.current.background,
        ) { paddingValues ->
            // The opinion chips (the first commit's LibraryTopBar takes the screen's actions) above the list.
            Column(Modifier.padding(paddingValues)) {
                // For states other than Content, nothing is drawn below the top bar.
                if (viewState is LibraryViewState.Content) {
                    // The selector keeps its own list state, separate from the product list's, and
                    // sends the chosen filter to onOpinionFilterSelected.
                    OpinionSelector(state = rememberLazyListState(), chosenOpinion = viewState.opinionFilterType, onClick = actions.onOpinionFilterSelected)
                    PagingInitErrorContent(viewState, actions)
                }
            }
        }
    }
}

/**
 * Maps each paging state to a list slot and draws the loaded products as cards with 20dp side
 * padding.
 */
@Composable
fun PagingInitErrorContent(content: LibraryViewState.Content, actions: LibraryActions) {
    val onPagingInitErrorRetryClick = actions.productsActions.onPagingErrorRetryClick
    // Initial-error and append-error slots both retry through the same init-error callback. Slot
    // order follows the ProductListStatesComposables constructor.
    val slots = ProductListStatesComposables(
        { item(content = PagedLoadingIndicatorComposable) },
        { pagingState -> item { showErrorWithRetry(onRefreshClick = onPagingInitErrorRetryClick, parsedError = pagingState.getError()!!) } },
        { item { TitleSubtitle(Modifier.fillParentMaxSize(), subtitle = LocalAppStrings.current.emptyStateSubtitle) } },
        { item(content = spacerItem) },
        { item(content = loadingFooterItem) },
        { item { PagingErrorFooter(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 52.dp), onPagingInitErrorRetryClick) } },
        { item(content = spacerItem) },
    )
    // One list state is remembered above the branches. This keeps the scroll position when the
    // view switches between loading, error, empty and data.
    val listState = rememberLazyListState()
    val productsActions = actions.productsActions
    LazyColumn(state = listState) {
        // Items are spaced 24dp apart, onLoadNextPage is called when more items are needed, and
        // each product's position is passed to its card as itemIndex.
        pagingContentWithLoadMore(
            pagingState = content.productsState,
            verticalArrangementSpacing = Arrangement.spacedBy(24.dp),
            listStates = slots,
            onLoadMore = productsActions.onLoadNextPage,
        ) { item, index ->
            renderProductCard(
                modifier = Modifier.padding(horizontal = 20.dp),
                item = item as ProductDomain,
                itemIndex = index,
                onProductActionClickListener = productsActions.onProductActionClick,
                onProductBookmarksClickListener = productsActions.onProductBookmarkClick,
                onProductClickListener = productsActions.onProductClick,
            )
        }
    }
}
