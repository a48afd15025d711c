/*
 * Shows the favourites screen according to a FavouritesState. FavouritesContent handles two
 * states: Content goes to FavouritesList and Initial goes to a sign-in prompt. FavouritesList
 * passes the paging state to PagedUI, which picks the empty, loading, error or list composable.
 * The list branch receives the shared collapsing-toolbar scroll behaviour and every callback. Each
 * product callback carries the product, two icon resource ids and a basket string, and these pass
 * through this code unchanged.
 */
package ru.galtano.mobile.ui.featureScreens.favourites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.certificate.ui.ErrorState
import app.paging.ui.PagedUI
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionBlock
import app.snackbar.SnackbarHostState as ScreenState
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.appDimens

/**
 * The three product callbacks and onLoadMore are handed to PagedProductContent untouched. The cast
 * in the content slot is unchecked, so it depends on PagedUI invoking that slot only with a
 * PagingState.Content of ProductDomain. Any other paging state reaching it would throw
 * ClassCastException at runtime.
 */
@Composable
public fun FavouritesList(
    content: FavouritesState.Content,
    scaffoldState: ScreenState,
    onLoadMore: () -> Unit,
    onRetryClick: () -> Unit,
    onProductClick: (
        product: ProductDomain,
        cartIconRes: Int,
        basketStr: String,
        preOrderIconRes: Int
    ) -> Unit,
    onFavoriteClick: (
        product: ProductDomain,
        cartIconRes: Int,
        basketStr: String,
        preOrderIconRes: Int
    ) -> Unit,
    onBuyClick: (
        product: ProductDomain,
        cartIconRes: Int,
        basketStr: String,
        preOrderIconRes: Int
    ) -> Unit
) {
    // The scroll state is remembered here, above PagedUI, so it outlives swaps between
    // the loading and success content.
    val pairScrollBehavior = rememberCollapsingToolbarScrollBehavior()
    // An empty paging state renders FavouritesHeader, the favouritesEmpty texts and image. The
    // failure retry button calls onRetryClick.
    PagedUI(
        pagingState = content.favoritePagingState,
        emptyContent = { FavouritesHeader() },
        loadingContent = { FavouritesLoader() },
        errorContent = {
            ErrorState(
                modifier = Modifier.fillMaxSize(),
                onRefreshClick = onRetryClick
            )
        },
        content = {
            @Suppress("UNCHECKED_CAST")
            PagedProductContent(
                it as PagingState.Content<ProductDomain>,
                pairScrollBehavior,
                scaffoldState,
                onLoadMore,
                onRetryClick,
                onProductClick,
                onFavoriteClick,
                onBuyClick
            )
        }
    )
}

/**
 * absoluteOffset shifts where the column is drawn without changing its measured size. With
 * fillMaxSize and centred arrangement, the block sits 40dp above the true centre whatever the
 * layout direction.
 */
@Composable
public fun FavouritesHeader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .absoluteOffset(y = (-40).dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width fills the screen and the height comes from appDimens().large. ContentScale.Fit
        // keeps the picture's aspect ratio inside that box, so it may end up narrower than the
        // full width.
        Image(
            painter = painterResource(id = 2131230961),
            contentDescription = LocalAppStrings.current.favouritesEmptyImageDescription,
            modifier = Modifier
                .fillMaxWidth()
                .height(appDimens().large),
            contentScale = ContentScale.Fit
        )
        // 24dp separates the image from the title, while the two texts below are only 8dp apart.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = LocalAppStrings.current.favouritesEmptyTitle,
            color = LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.cardBold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Only the subtitle gets 20dp horizontal padding, so long subtitle text wraps before the
        // screen edges. The title can still run edge to edge.
        Text(
            text = LocalAppStrings.current.favouritesEmptySubtitle,
            color = LocalAppColors.current.textContent,
            modifier = Modifier
                .padding(horizontal = 20.dp),
            style = LocalAppTypography.current.textRegular,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The loader brings its own Scaffold and FavouritesTopBar so the top bar stays visible while
 * loading. The Scaffold's paddingValues push the 100dp shimmer below that bar.
 */
@Composable
public fun FavouritesLoader() {
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = { FavouritesTopBar() },
        containerColor = LocalAppColors.current.cardBackgroundPrimary,
    ) { paddingValues ->
        LoadingShimmer(
            modifier = Modifier
                .padding(paddingValues)
                .height(100.dp)
        )
    }
}

/**
 * Shown for the Initial state as a centred ImageCaptionBlock with the sign-in string as its
 * subtitle. onActionClick is handed to the block as its click handler.
 */
@Composable
public fun FavouritesEmptyState(
    onActionClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Padding is applied before the offset, so the padded block as a whole moves up 40dp,
        // matching the lift in FavouritesHeader.
        ImageCaptionBlock(
            modifier = Modifier.padding(horizontal = 20.dp)
                .absoluteOffset(y = (-40).dp),
            imageRes = 2131231406,
            imageUrl = LocalAppStrings.current.favouritesNoAuthImageDescription,
            title = LocalAppStrings.current.favouritesNoAuthTitle,
            caption = LocalAppStrings.current.favouritesNoAuthText,
            subtitle = LocalAppStrings.current.signIn,
            onClick = onActionClick
        )
    }
}

/**
 * The when is used as a statement, so a state that matches neither branch composes nothing. Inside
 * each branch, content is smart-cast to the concrete state type that FavouritesList expects.
 */
@Composable
public fun FavouritesContent(
    content: FavouritesState,
    scaffoldState: ScreenState,
    onRetryClick: () -> Unit,
    onLoadMore: () -> Unit,
    onAuthClick: () -> Unit,
    onProductClick: (
        product: ProductDomain,
        cartIconRes: Int,
        basketStr: String,
        preOrderIconRes: Int
    ) -> Unit,
    onFavoriteClick: (
        product: ProductDomain,
        cartIconRes: Int,
        basketStr: String,
        preOrderIconRes: Int
    ) -> Unit,
    onBuyClick: (
        product: ProductDomain,
        cartIconRes: Int,
        basketStr: String,
        preOrderIconRes: Int
    ) -> Unit
) {
    // Initial shows the sign-in prompt and routes its button to onAuthClick. onLoadMore reaches
    // only the list.
    when (content) {
        is FavouritesState.Content -> {
            FavouritesList(
                content = content,
                scaffoldState = scaffoldState,
                onLoadMore = onLoadMore,
                onRetryClick = onRetryClick,
                onProductClick = onProductClick,
                onFavoriteClick = onFavoriteClick,
                onBuyClick = onBuyClick
            )
        }

        is FavouritesState.Initial -> {
            FavouritesEmptyState(
                onActionClick = onAuthClick
            )
        }
    }
}
