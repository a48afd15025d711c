/*
 * Lays out the promo detail screen from one PromoDetailState and sends taps to the matching
 * PromoDetailActions callbacks. Which body appears depends only on whether the promo and the error
 * are set. Once a promo exists, the whole page, product list included, scrolls as one LazyColumn.
 * The sign-in dialog is drawn over whichever body is showing.
 */
package promoui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import app.snackbar.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.ui.EmptyResult
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.htmltext.HtmlText
import app.otp.showErrorWithRetry
import app.productlist2.ProductListStatesComposables
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.products.ui.productsListContent
import app.snackbar.AppSnackbarHost
import app.ui.product.renderProductCard
import app.ui.sizing.LocalAppColors
import product.ui.ProductImage
import promo.CodeCopyBlock
import promo.detail2.PromoDetailActions
import promo.detail2.PromoDetailState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.TitleBarWithNav

/**
 * The promo detail screen: a title bar with back, then the promo's picture, its text (links open
 * through openLink), its promo code with a copy button and, for a promo with a highlight, the
 * paged product list with sort and filters. Until the promo has loaded it shows a spinner, or the
 * load error with a retry. A set noAuthType shows the sign-in dialog.
 */
@Composable
fun PromoDetailScaffold(
    state: PromoDetailState,
    snackbarHostState: SnackbarHostState,
    navigationActions: PromoDetailActions,
) {
    // One remembered list state drives the whole column and is also handed to productsListContent.
    val listState = rememberLazyListState()
    val productActions = navigationActions.productActions
    val promo = state.promoDomain
    // The title falls back to an empty string until the promo arrives.
    Scaffold(
        topBar = { TitleBarWithNav(onNavBackClick = navigationActions.onNavigateBack, title = promo?.name.orEmpty(), maxLines = 1) },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        val error = state.error
        when {
            // The error shows only while no promo is loaded, so a promo already on screen stays
            // even if a later error is set.
            promo == null && error != null ->
                showErrorWithRetry(Modifier.padding(padding), onRefreshClick = navigationActions.onRefresh, parsedError = error)
            // With neither a promo nor an error, a full-size spinner stands in for the page.
            promo == null -> LoadingSpinner(Modifier.padding(padding).fillMaxSize())
            else -> LazyColumn(state = listState, modifier = Modifier.padding(padding).fillMaxSize()) {
                // The detail image is used in place of the general picture when present, at a
                // width-to-height ratio of 1.27; for example, 360 dp wide gives about 283 dp high.
                item { ProductImage(Modifier.fillMaxWidth().aspectRatio(1.27f), promo.imageDetailUrl ?: promo.picture) }
                // The description and the promo code each add an item only when they are not null.
                promo.description?.let { text ->
                    item { HtmlText(Modifier.padding(20.dp), text, isDark = false, onLinkClick = navigationActions.openLink) }
                }
                promo.promoCode?.let { code ->
                    item { CodeCopyBlock(Modifier.padding(horizontal = 20.dp), code, navigationActions.onShareClick) }
                }
                // Only a highlighted promo shows products; for any other promo,
                // state.productListState is not used here.
                if (promo.isHighlight) {
                    // The initial-load error and the paging error both retry through fetchData.
                    val slots = ProductListStatesComposables(
                        { item(content = PagedLoadingIndicatorComposable) },
                        { pagingState -> item { showErrorWithRetry(onRefreshClick = productActions.fetchData, parsedError = pagingState.getError()!!) } },
                        { item { EmptyResult(Modifier.fillParentMaxSize(), true) } },
                        { item(content = spacerItem) },
                        { item(content = loadingFooterItem) },
                        { item { PagingErrorFooter(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 52.dp), productActions.fetchData) } },
                        { item(content = spacerItem) },
                    )
                    // Each item is cast to ProductDomain before rendering. The card's three click
                    // listeners go straight to the matching product actions, which receive the
                    // product, its index and the shelf details.
                    productsListContent(listState, state.productListState, true, slots, productActions.layoutActions, null) { product, index ->
                        renderProductCard(
                            modifier = Modifier.padding(bottom = 32.dp),
                            item = product as ProductDomain,
                            itemIndex = index,
                            onProductActionClickListener = productActions.addBasket,
                            onProductBookmarksClickListener = productActions.favorite,
                            onProductClickListener = productActions.onProductClick,
                        )
                    }
                }
            }
        }
        // Composed after the body inside the scaffold content, the dialog appears on top of the
        // spinner, the error or the page whenever noAuthType is set.
        state.noAuthType?.let { AuthDialogForType(it, navigationActions.onGoToAuthClick, navigationActions.onNoAuthorizeDismiss) }
    }
}
