package ru.galtano.mobile.ui.featureScreens.favourites

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.certificate.ui.ErrorState
import app.paging.ui.PagedList
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import paging2.PagingState
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ui.product2.ProductCard

/*
 * The favourites screen's parts that FavouritesScreen calls: its top bar, the loading shimmer and
 * the paged product list.
 */

/** The favourites title bar; without a scroll behavior it is drawn collapsed. */
@Composable
fun FavouritesTopBar(scrollBehavior: CollapsingToolbarScrollBehavior? = null) {
    CollapsingToolbar(
        modifier = Modifier.background(LocalAppColors.current.background),
        title = CollapsingTitle(
            AnnotatedString(stringResource(R.string.menu_favorites)),
            LocalAppTypography.current.toolbarTitle,
            emptyMap()
        ),
        scrollBehavior = scrollBehavior,
        horizontalPadding = 20.dp
    )
}

/** A full-width placeholder whose colour pulses between the shimmer colours while data loads. */
@Composable
fun LoadingShimmer(modifier: Modifier) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val color = transition.animateColor(
        initialValue = LocalAppColors.current.shimmerBase,
        targetValue = LocalAppColors.current.shimmerHighlight,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "shimmerColor"
    )
    Box(modifier = modifier.fillMaxWidth().background(color.value))
}

/**
 * The favourites with content: collapsing title, snackbar host and the paged product cards.
 * Reaching the end of the list calls onLoadMore (the next page); a failed page shows a retry
 * that calls onRetryClick. A card's tap goes to onProductClick, its favourite button to onFavoriteClick and its buy
 * button to onBuyClick, each with the product, the cart icon, the basket label and the preorder icon.
 */
@Composable
fun PagedProductContent(
    pagingState: PagingState.Content<ProductDomain>,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    scaffoldState: SnackbarHostState,
    onLoadMore: () -> Unit,
    onRetryClick: () -> Unit,
    onProductClick: (product: ProductDomain, cartIconRes: Int, basketStr: String, preOrderIconRes: Int) -> Unit,
    onFavoriteClick: (product: ProductDomain, cartIconRes: Int, basketStr: String, preOrderIconRes: Int) -> Unit,
    onBuyClick: (product: ProductDomain, cartIconRes: Int, basketStr: String, preOrderIconRes: Int) -> Unit
) {
    val basketStr = LocalAppStrings.current.basketTitle
    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { FavouritesTopBar(scrollBehavior) },
        snackbarHost = { AppSnackbarHost(scaffoldState) },
        containerColor = LocalAppColors.current.background,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            PagedList(
                pagingState = pagingState,
                spacing = 12.dp,
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
                onLoadMore = onLoadMore,
            ) { product, _ ->
                ProductCard(
                    product = product,
                    onFavorite = { onFavoriteClick(it, R.drawable.ny_selector_cart, basketStr, R.drawable.preorder_success_icon) },
                    onBuy = { onBuyClick(it, R.drawable.ny_selector_cart, basketStr, R.drawable.preorder_success_icon) },
                    onClick = { onProductClick(it, R.drawable.ny_selector_cart, basketStr, R.drawable.preorder_success_icon) }
                )
            }
            // A failed next page shows the retry over the bottom of the list.
            if (pagingState.error != null && !pagingState.isLoading) {
                ErrorState(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                        .background(LocalAppColors.current.background).padding(vertical = 12.dp),
                    onRefreshClick = onRetryClick
                )
            }
        }
    }
}
