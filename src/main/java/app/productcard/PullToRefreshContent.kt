/*
 * Lays out the product card inside a Box: a LazyColumn whose items come from
 * ProductCardListBuilder, and a price bar pinned to the bottom that slides in and out as
 * showPriceBar changes. The same showPriceBar state drives this bar and is also passed down to the
 * list's bottom spacer item. bookmarkState reaches both the price bar and the list's top buy
 * block, so the two share one bookmark value.
 */
package app.productcard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import kotlinx.coroutines.CoroutineScope

// Content of the product card's pull-to-refresh box: the product list and the price bar at the bottom.
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun BoxScope.PullToRefreshContent(
    listState: LazyListState,
    onMediaClick: (Boolean) -> Unit,
    uiState: ProductCardState.ContentState,
    sharedTransitionScope: SharedTransitionScope,
    visibilityScope: AnimatedVisibilityScope,
    pagerState: PagerState,
    imagesListState: LazyListState,
    actions: ProductPageActions,
    scope: CoroutineScope,
    position: Int,
    isLoading: Boolean,
    mediaState: MutableState<Boolean>,
    titleOffset: MutableIntState,
    stateKey: MutableState<Boolean>,
    bookmarkState: MutableState<Boolean>,
    showPriceBar: State<Boolean>
) {
    // remember keeps one builder instance while all the listed keys compare equal, so
    // recomposition hands LazyColumn the same content object. A change to any key, for example a
    // new uiState or a flip of isLoading, builds a new builder and the items are emitted again.
    LazyColumn(
        state = listState,
        content = remember(
            onMediaClick,
            uiState,
            sharedTransitionScope,
            visibilityScope,
            pagerState,
            imagesListState,
            actions,
            scope,
            listState,
            position,
            isLoading
        ) {
            // ProductCardListBuilder is itself a (LazyListScope) -> Unit, so the instance is passed
            // as the list content.
            ProductCardListBuilder(
                uiState = uiState,
                onMediaClick = onMediaClick,
                sharedTransitionScope = sharedTransitionScope,
                visibilityScope = visibilityScope,
                pagerState = pagerState,
                imagesListState = imagesListState,
                actions = actions,
                mediaState = mediaState,
                titleOffset = titleOffset,
                scope = scope,
                listState = listState,
                position = position,
                stateKey = stateKey,
                bookmarkState = bookmarkState,
                isLoading = isLoading,
                showPriceBar = showPriceBar
            )
        }
    )
    // The price bar slides in from the bottom edge while it should be shown.
    AnimatedVisibility(
        visible = showPriceBar.value,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // Both slide lambdas return the full height it, so the bar enters from just below the
        // bottom edge and leaves the same way. For example, a bar 64px tall starts 64px down.
        // Because it is declared after the list, it draws over the list's last items.
        PriceSection(uiState, actions, bookmarkState)
    }
}
