/*
 * Draws the similar-products screen from a SimilarProductsState and sends user actions to
 * AuthScreenCallbacks. A Scaffold holds a collapsing top bar, a snackbar host and a body. The body
 * shows a spinner while loading, a retry error when initError is set, and otherwise a paged
 * LazyColumn of catalog items headed by the product title. The top bar and the list share one
 * scroll behavior, so scrolling the list collapses the toolbar. An auth dialog is drawn over
 * everything for as long as the passed state has a non-null noAuthType.
 */
package similarproducts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Scaffold
import app.errors.GenericError
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.otp.showErrorWithRetry
import app.productlist2.ProductListStatesComposables
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.products.ui.pagingContentWithLoadMore
import app.ui.product.renderCatalogItem
import app.ui.sizing.LocalAppTypography
import platform.catalog.PlatformCatalogProductActions
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import app.product.state.AuthScreenCallbacks
import app.product.state.SimilarProductsState
import app.productpage.ProductTopBar
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.extensions.wrapText
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import androidx.compose.runtime.Composable

@Composable
fun SimilarProductsScreen(
    state: SimilarProductsState,
    callbacks: AuthScreenCallbacks,
    snackbarHostState: SnackbarHostState? = null
) {
    // This behavior object is used twice: its nestedScrollConnection goes on the Scaffold, and the
    // same object goes to ProductTopBar. Giving the bar a different instance would stop list
    // scrolling from collapsing it.
    val scrollState = rememberCollapsingToolbarScrollBehavior()
    val screenModifier = Modifier.nestedScroll(scrollState.nestedScrollConnection)
    // The background comes from the app's color composition local and becomes the Scaffold's
    // container color, so it also fills the area behind the spinner and error states.
    val backgroundColorSpec = LocalAppColors.current.background

    // No bottom bar or FAB is used; a null snackbarHostState is handed over as is.
    Scaffold(
        modifier = screenModifier,
        topBar = {
            // The top bar appears only once the product is loaded and there is no initial error.
            val product = state.product
            if (product != null && !state.isLoading && state.initError == null) {
                // The arguments are positional. The caption is the book caption when
                // product.isBook is true and the product caption otherwise, wrapped by wrapText.
                ProductTopBar(
                    Modifier,
                    scrollState,
                    callbacks.onBackClick,
                    (if (product.isBook) LocalAppStrings.current.bookCaption else LocalAppStrings.current.productCaption).wrapText(),
                    product.mainPicUrl,
                    product.title,
                    product.authorsShortNames,
                )
            }
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = backgroundColorSpec,
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Copying into a local val lets Kotlin smart-cast it to non-null inside the when
            // branch below.
            val initError = state.initError
            when {
                // isLoading is tested first, so the spinner wins even when initError is also set.
                // SimilarProductsStore clears initError on ShowInitLoading, so both are rarely set
                // together.
                state.isLoading -> LoadingSpinner(modifier = Modifier.align(Alignment.Center))

                // The branch is chosen by initError, and that same error is shown.
                initError != null -> showErrorWithRetry(
                    onRefreshClick = callbacks.onRefreshClick,
                    parsedError = initError,
                )

                else -> {
                    // When callbacks.authState is null, a new PlatformCatalogProductActions is
                    // built here. It is not remembered, so each recomposition of this branch
                    // creates another one.
                    val productActions = callbacks.authState ?: PlatformCatalogProductActions()
                    // innerPadding is applied only to the list, not to the spinner or the error
                    // view.
                    LazyColumn(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
                        // The call receives the paging state, a header, seven positional
                        // list-state slots and an item renderer. The renderer casts each item to
                        // ProductCatalogStateful, so any other item type in the paging content
                        // would throw here. The error slot uses a non-null assertion on
                        // pagingState.getError(), so that slot must only be reached when an error
                        // is present.
                        pagingContentWithLoadMore(
                            pagingState = state.productsPaging,
                            verticalArrangementSpacing = Arrangement.spacedBy(24.dp),
                            headerContent = {
                                item {
                                    // The title falls back to an empty string if product is null,
                                    // so the header row is always emitted.
                                    Text(
                                        text = state.product?.title.orEmpty(),
                                        modifier = Modifier.padding(horizontal = 20.dp),
                                        color = LocalAppColors.current.text,
                                        style = LocalAppTypography.current.headline,
                                    )
                                }
                            },
                            listStates = ProductListStatesComposables(
                                { item(content = PagedLoadingIndicatorComposable) },
                                { pagingState -> item { showErrorWithRetry(onRefreshClick = callbacks.onRefreshClick, parsedError = pagingState.getError()!!) } },
                                { },
                                { item(content = spacerItem) },
                                { item(content = loadingFooterItem) },
                                { item { PagingErrorFooter(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 52.dp), callbacks.onRefreshClick) } },
                                { item(content = spacerItem) },
                            ),
                            // Similar products come in one page (SimilarProductsViewModel.updateRecommendationProducts).
                            onLoadMore = {},
                        ) { item, _ ->
                            renderCatalogItem(
                                modifier = Modifier.padding(horizontal = 20.dp),
                                item = item as ProductCatalogStateful,
                                actions = productActions,
                            )
                        }
                    }
                }
            }
        }

        // Reading the property once into a local val lets the null check and the call see the same value.
        val noAuthType = state.noAuthType
        // The dialog is placed in the Scaffold content after the Box, so it draws above the list.
        // Setting noAuthType back to null in the state removes it.
        if (noAuthType != null) {
            // Both the auth button and the dismiss callback are passed straight through. Closing
            // the dialog depends on those callbacks leading to a state with a null noAuthType.
            AuthDialogForType(
                type = noAuthType,
                onAuthBtnClick = callbacks.onAuthBtnClick,
                onDismissRequest = callbacks.onAuthDismissRequest,
            )
        }
    }
}
