package promo.detail

import actionitems.PromoActionLambdas
import items.PromoItemLambdas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.ui.EmptyResult
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.otp.showErrorWithRetry
import app.productlist2.ProductListStatesComposables
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.products.ui.productsListContent
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import app.promo2.PromoDomain
import promo.detail2.PromoDetailActions
import promo.detail2.PromoDetailState
import stateitems.PromoStateLambdas

class PromoDetailLazyListBuilder(val lazyListState: androidx.compose.foundation.lazy.LazyListState, val uiState: androidx.compose.runtime.MutableFloatState, val actions: PromoDetailActions, val listState: PromoDetailState, val promo: PromoDomain) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        val promoVal = promo
        val actionsVal = actions
        val headerContent = PromoItemLambdas(promoVal, 3, actionsVal)
        // Header and details are always added; the title and products are conditional.
        androidx.compose.foundation.lazy.LazyListScope.d(lazyListScope, null, null, androidx.compose.runtime.internal.composableLambdaInstance(-1692634810, true, headerContent), 3)

        // The title item exists only for a non-null name and is the only item here with a key,
        // "titleKey".
        if (promoVal.name != null) {
            val titleContent = PromoStateLambdas(promoVal, 4, uiState)
            androidx.compose.foundation.lazy.LazyListScope.d(lazyListScope, "titleKey", null, androidx.compose.runtime.internal.composableLambdaInstance(-1621062618, true, titleContent), 2)
        }

        val detailsContent = PromoActionLambdas(promoVal, 1, actionsVal)
        androidx.compose.foundation.lazy.LazyListScope.d(lazyListScope, null, null, androidx.compose.runtime.internal.composableLambdaInstance(-274556099, true, detailsContent), 3)

        val currentPromoState = listState
        // With showProducts false, neither the products header nor the grid is added.
        if (currentPromoState.screenState.showProducts) {
            androidx.compose.foundation.lazy.LazyListScope.d(lazyListScope, null, null, PromoDetailComposables.productsHeader, 3)
            val productsState = currentPromoState.products
            val productActions = actionsVal.productActions
            val pagingCallbacks = productActions.pagingCallbacks
            val onRetryClick = productActions.onRetryClick
            // onRetryClick is shared by the initial-load error and the paging error items.
            val listStates = ProductListStatesComposables(
                { item(content = PagedLoadingIndicatorComposable) },
                { pagingState -> item { showErrorWithRetry(onRefreshClick = onRetryClick, parsedError = pagingState.getError()!!) } },
                { item { EmptyResult(Modifier.fillParentMaxSize(), true) } },
                { item(content = spacerItem) },
                { item(content = loadingFooterItem) },
                { item { PagingErrorFooter(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 52.dp), onRetryClick) } },
                { item(content = spacerItem) },
            )
            val itemContent = PromoProductItem(productActions)
            lazyListScope.productsListContent(lazyListState, productsState, false, listStates, pagingCallbacks, null) { product, index ->
                itemContent(product as ProductDomain, index)
            }
        }
    }
}
