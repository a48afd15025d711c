/*
 * Wraps the product page content in a pull-to-refresh box padded by the `PaddingValues` it is
 * invoked with, then renders `CartItemLambdaB` inside it. Every constructor value is passed
 * through unchanged; this class adds only the refresh wrapper and the padding.
 */
package app.productcard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.refresh.PullToRefreshBox
import app.product.actions.ProductPageActions
import app.product.actions.ContentState
import app.state3.AnimatedVisibilityScope
import app.actions3.PagerState
import app.actions2.ItemCallbacks
import app.state3.ThemeConfig
import kotlinx.coroutines.CoroutineScope

class ProductGalleryContentLambda(
    private val imageIndex: Int,
    private val listState: ItemCallbacks,
    private val navController: ItemCallbacks,
    private val pagerState: PagerState,
    private val uiState: ProductPageActions,
    private val actions: ContentState,
    private val zoomState: MutableIntState,
    private val galleryIndex: androidx.compose.runtime.MutableState<*>,
    private val visibleState: MutableState<*>,
    private val selectedState: MutableState<*>,
    private val transitionState: MutableState<*>,
    private val onImageClick: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val animatedScope: AnimatedVisibilityScope,
    private val transitionScope: ThemeConfig,
    private val isSubscribed: Boolean,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // `isRefreshing` is the constant false, so no refresh progress is driven from this call.
        // The refresh request goes to `uiState.pullToRefresh`, and the padding keeps the content
        // out of the area the caller reserved.
        PullToRefreshBox(
            isRefreshing = false,
            onRefresh    = uiState.pullToRefresh,
            modifier = Modifier.padding(innerPadding),
        ) {
            // Arguments are positional and must follow `CartItemLambdaB`'s parameter order.
            // `listState` and `navController` share the type `ItemCallbacks`, so swapping them
            // would still compile.
            CartItemLambdaB(
                imageIndex,
                listState,
                navController,
                pagerState,
                uiState,
                actions,
                zoomState,
                galleryIndex,
                visibleState,
                selectedState,
                transitionState,
                onImageClick,
                coroutineScope,
                animatedScope,
                transitionScope,
                isSubscribed,
            ).invoke()
        }
    }
}
