/*
 * Picks the catalog screen to show from a CategoryViewState and builds it. Loading shows a
 * scaffold with only a top bar and a blank body. Content shows a scaffold with a top bar, a
 * snackbar host and a body made by ComposeLambda selector 0, which pads and fills a LazyCatalog.
 * Error is handed to showErrorWithRetry with the retry action. LazyCatalog creates a coroutine
 * scope and passes it, along with the shared list state, into catalogItems and the paged-products
 * content.
 */
package app.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import category.Category
import app.category2.CategoryViewState
import app.lambdas.defaults.CatalogActions
import app.otp.showErrorWithRetry
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import kotlinx.coroutines.CoroutineScope

/**
 * Catalog screen for loaded content: scaffold with top bar, snackbar host and the product list.
 */
@Composable
fun LazyCatalogItem(
    screenState: CategoryViewState.Content,
    snackbarHostState: SnackbarHostState,
    actions: CatalogActions,
) {
    // Remembered here so scroll position survives recomposition, and the same instance reaches
    // LazyCatalog and the paged-products lambda through ComposeLambda.
    val lazyListState = rememberLazyListState()
    // The scaffold paddings given to the body are applied by ComposeLambda as padding before
    // fillMaxSize, so the list starts below the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { CatalogTopBar(actions, screenState) },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = LocalAppColors.current.background,
        content = { scaffoldPaddings ->
            ComposeLambda(actions, screenState, lazyListState, 0)(scaffoldPaddings)
        },
    )
}

/**
 * Centered title with a secondary line below it.
 */
@Composable
fun ContentHeader(modifier: Modifier) {
    // Content is centered on both axes, and the caller's modifier decides the available size.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 4dp top and 8dp bottom padding separates the title from the description line.
        Text(
            text = LocalAppStrings.current.catalogEmptyTitle,
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title,
        )
        Text(
            text = LocalAppStrings.current.catalogEmptyDescription,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
    }
}

/**
 * Emits exactly one composable for the current state and recomposes into another when the state
 * changes.
 */
@Composable
fun renderScreenState(
    state: CategoryViewState,
    snackbarHostState: SnackbarHostState,
    actions: CatalogActions,
) {
    // Loading receives only the back, search and notification-bell callbacks, while Content
    // receives the whole actions object.
    when (state) {
        is CategoryViewState.Loading -> ErrorContent(
            loading = state,
            onBack = actions.onBack,
            onSearch = actions.onSearch,
            alertStory = actions.onNotificationBellClick,
        )
        is CategoryViewState.Content -> LazyCatalogItem(
            screenState = state,
            snackbarHostState = snackbarHostState,
            actions = actions,
        )
        is CategoryViewState.Error -> {
            // No scaffold or snackbar host is built for errors, so only the retry UI appears.
            showErrorWithRetry(
                onRefreshClick = actions.onMainScreenErrorRetryClick,
                parsedError = state.parsedError,
            )
        }
    }
}

/**
 * Scaffold shown while the catalog is loading; only the top bar is interactive.
 */
@Composable
fun ErrorContent(
    loading: CategoryViewState.Loading,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    alertStory: () -> Unit,
) {
    // The body is empty and no snackbar host is attached, so snackbar messages are not displayed
    // while loading.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { LoadingTopBar(onBack, onSearch, loading, alertStory) },
        containerColor = LocalAppColors.current.background,
        content = {},
    )
}

/**
 * Hosts the catalog in a LazyColumn driven by the caller's list state, which lets scroll position
 * be read or changed from outside.
 */
@Composable
fun LazyCatalog(
    modifier: Modifier,
    screenState: CategoryViewState.Content,
    lazyListState: LazyListState,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp),
    pagedProductsUI: LazyListScope.(CoroutineScope) -> Unit,
    onCategoryClick: (Category) -> Unit,
    onLoadMore: () -> Unit,
) {
    // The scope is cancelled when LazyCatalog leaves composition, so any work launched from it
    // stops with the list.
    val coroutineScope = rememberCoroutineScope()
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = contentPadding,
    ) {
        // catalogItems receives the same scope and list state, and it also receives
        // pagedProductsUI, which is called with that scope.
        catalogItems(screenState, onCategoryClick, onLoadMore, pagedProductsUI, coroutineScope, lazyListState)
    }
}
