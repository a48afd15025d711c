/*
 * Maps a paging state onto lazy list content. pagingContent picks one of four slots by the state's
 * type. pagingContentWithLoadMore fills three of them from ProductListStatesComposables and builds
 * the content slot with ProductsPagedContent, and the product-list wrappers fix its spacing and
 * thresholds. gridItems lays items out two per row, and pagingStateContent picks a footer slot
 * from a Content state's flags.
 */
package app.products.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.productlist2.ProductListState
import app.productlist2.ProductListStatesComposables
import paging2.PagingState
import ui.productlist.ProductListActions
import kotlin.math.ceil

/**
 * Emits one lazy item per row rather than per element. Each row is a FilterRowItems drawn with
 * Content for its row index, and every row receives the full list, key and callback.
 */
internal fun LazyListScope.gridItems(
    itemsList: List<Any>,
    verticalArrangementSpacing: Arrangement.HorizontalOrVertical,
    itemKey: ((item: Any) -> Any)? = null,
    itemCallback: ((index: Int) -> Unit)? = null,
    content: @Composable (item: Any, index: Int) -> Unit
) {
    // Two items per row
    val rowCount = ceil(itemsList.size / 2f).toInt()
    // Odd counts round up so the last element gets a row of its own: 5 items give ceil(2.5) = 3
    // rows, while an empty list gives 0 rows and emits nothing.
    items(rowCount) { index -> FilterRowItems(
        verticalArrangementSpacing,
        itemsList,
        itemCallback,
        itemKey,
        content
    ).run { Content(index) } }
}

fun  LazyListScope.pagingContent(
    pagingState: PagingState<*>,
    initialLoadingContent: LazyListScope.(PagingState<*>) -> Unit,
    initialErrorContent: LazyListScope.(PagingState<*>) -> Unit,
    emptyResultContent: LazyListScope.(PagingState<*>) -> Unit,
    contentComposable: LazyListScope.(PagingState<*>) -> Unit,
) {
    // Each state maps to exactly one slot; before the first page arrives (Idle, Loading) the loading slot shows.
    when (pagingState) {
        is PagingState.Empty -> {
            emptyResultContent(pagingState)
        }
        is PagingState.Idle -> {
            initialLoadingContent(pagingState)
        }
        is PagingState.InitialError -> {
            initialErrorContent(pagingState)
        }
        is PagingState.Loading -> {
            initialLoadingContent(pagingState)
        }
        is PagingState.Content<*> -> {
            // Only a Content state reaches contentComposable, so rows and footers never appear
            // while the list is idle, loading, empty or failed.
            contentComposable(pagingState)
        }
    }
}

/**
 * headerContent, pagingItemThreshold, onLoadMore and the renderer go only into
 * ProductsPagedContent, so they take effect only in Content. The other three slots come unchanged
 * from listStates.
 */
fun  LazyListScope.pagingContentWithLoadMore(
    pagingState: PagingState<*>,
    verticalArrangementSpacing: Arrangement.HorizontalOrVertical,
    pagingItemThreshold: Int = 3,
    headerContent: (LazyListScope.(pagingState: PagingState<*>) -> Unit)? = null,
    listStates: ProductListStatesComposables,
    onLoadMore: () -> Unit,
    itemKeyProvider: ((item: Any) -> Any)? = null,
    cont: @Composable (item: Any, index: Int) -> Unit
) {
    pagingContent(
        pagingState = pagingState,
        initialLoadingContent = listStates.initLoadingComposable,
        initialErrorContent = listStates.initErrorComposable,
        emptyResultContent = listStates.emptyComposable,
        contentComposable = ProductsPagedContent(
            headerContent = headerContent,
            verticalArrangementSpacing = verticalArrangementSpacing,
            itemKeyProvider = itemKeyProvider,
            cont = cont,
            listStates = listStates,
            pagingItemThreshold = pagingItemThreshold,
            onLoadMore = onLoadMore,
        )
    )
}

/**
 * Fixes 24dp spacing and a threshold of 3, which equals the callee's default. Here headerContent
 * is required rather than optional.
 */
internal fun LazyListScope.pagingContentDefault(
    pagingState: PagingState<*>,
    headerContent: (LazyListScope.(pagingState: PagingState<*>) -> Unit),
    listStates: ProductListStatesComposables,
    onLoadMore: () -> Unit,
    itemKeyProvider: ((item: Any) -> Any)? = null,
    cont: @Composable (item: Any, index: Int) -> Unit
) {
    pagingContentWithLoadMore(
        pagingState = pagingState,
        headerContent = headerContent,
        verticalArrangementSpacing = Arrangement.spacedBy(24.dp),
        pagingItemThreshold = 3,
        listStates = listStates,
        onLoadMore = onLoadMore,
        itemKeyProvider = itemKeyProvider,
        cont = cont
    )
}

/**
 * Reads its state from productsListState.productsState and uses a threshold of 10 with
 * actions.onLoadMore. The header is a ProductsListContent built from the list state, the sort and
 * filter state and the actions, with enabled passed as stickyHeaderEnabled.
 */
internal fun LazyListScope.productsListContent(
    listState: LazyListState,
    productsListState: ProductListState<*>,
    enabled: Boolean = true,
    listStates: ProductListStatesComposables,
    actions: ProductListActions,
    itemKeyProvider: ((item: Any) -> Any)? = null,
    cont: @Composable (item: Any, index: Int) -> Unit
) {
    pagingContentWithLoadMore(
        pagingState = productsListState.productsState,
        listStates = listStates,
        verticalArrangementSpacing = Arrangement.spacedBy(24.dp),
        pagingItemThreshold = 10,
        headerContent = ProductsListContent(
            lazyListState = listState,
            stickyHeaderEnabled = enabled,
            sortFilterState = productsListState,
            filterActions = actions
        ),
        onLoadMore = actions.onLoadMore,
        itemKeyProvider = itemKeyProvider,
        cont = cont
    )
}

inline fun <Item : Any> LazyListScope.pagingStateContent(
    state: PagingState.Content<Item>,
    noinline endReachedComposable: LazyListScope.(PagingState.Content<Item>) -> Unit,
    noinline loadingComposable: LazyListScope.(PagingState.Content<Item>) -> Unit,
    noinline errorComposable: LazyListScope.(PagingState.Content<Item>) -> Unit,
    noinline noRequestComposable: LazyListScope.(PagingState.Content<Item>) -> Unit
) {
    // The checks run in order, so the first matching flag wins: a state that is loading and also
    // holds an error shows loadingComposable. One with an error that has also reached the end
    // shows errorComposable, and noRequestComposable runs only when no flag is set.
    when {
        state.isLoading -> loadingComposable(state)
        state.error != null -> errorComposable(state)
        state.isEndReached -> endReachedComposable(state)
        else -> noRequestComposable(state)
    }
}
