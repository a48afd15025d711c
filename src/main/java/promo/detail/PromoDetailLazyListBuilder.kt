/*
 * Fills the promo detail lazy list in a fixed order. It adds a header item, a title item keyed
 * "titleKey" only when the promo has a name, and a details item. When the screen state asks for
 * products, it then adds a products header followed by paged grid items. Each item wraps a lambda
 * class in g0.f_2 with its own int key. Product cells use PromoProductItem bound to the product
 * actions, and two slots of ProductListActions get onRetryClick.
 */
package promo.detail

import actionitems.PromoActionLambdas
import callbacks.FlagLambdas
import items.PromoItemLambdas
import listitems.ListItemLambdas
import listslots.ListSlotLambdas
import ui.productlist.ProductListActions
import app.products.ui.PagingStateKt
import app.promo2.PromoDomain
import promo.detail2.PromoDetailActions
import promo.detail2.PromoDetailState
import retry.RetryLambdas
import stateitems.PromoStateLambdas

class PromoDetailLazyListBuilder(val lazyListState: E.K_2, val uiState: androidx.compose.runtime.MutableFloatState, val actions: PromoDetailActions, val listState: PromoDetailState, val promo: PromoDomain) : Function1<E.F_2, Unit> {
    override fun invoke(lazyListScope: E.F_2) {
        val promoVal = promo
        val actionsVal = actions
        val headerContent = PromoItemLambdas(promoVal, 3, actionsVal)
        E.F_2.d(lazyListScope, null, null, g0.f_2(-1692634810, headerContent, true), 3)

        // A null name leaves the title item out entirely.
        if (promoVal.name != null) {
            val titleContent = PromoStateLambdas(promoVal, 4, uiState)
            E.F_2.d(lazyListScope, "titleKey", null, g0.f_2(-1621062618, titleContent, true), 2)
        }

        val detailsContent = PromoActionLambdas(promoVal, 1, actionsVal)
        E.F_2.d(lazyListScope, null, null, g0.f_2(-274556099, detailsContent, true), 3)

        val currentPromoState = listState
        // When showProducts is false, neither the products header nor any grid items are added.
        if (currentPromoState.screenState.showProducts) {
            E.F_2.d(lazyListScope, null, null, PromoDetailComposables.productsHeader, 3)
            val productsState = currentPromoState.products
            val productActions = actionsVal.productActions
            val pagingCallbacks = productActions.pagingCallbacks
            val onRetryClick = productActions.onRetryClick
            // onRetryClick is captured by two separate slot lambdas, C.i1_2 and RetryLambdas.
            val listActions = ProductListActions(
                ListSlotLambdas(6),
                C.i1_2(onRetryClick, 7),
                FlagLambdas(0.toByte(), 4),
                ListItemLambdas(6),
                RetryLambdas(onRetryClick, 3),
                68
            )
            val itemContent = PromoProductItem(productActions)
            val itemLambda = g0.f_2(400398132, itemContent, true)
            // Grid items read the products paging state and share lazyListState with the outer
            // list.
            PagingStateKt.gridItems(
                lazyListScope,
                lazyListState,
                productsState,
                false,
                listActions,
                pagingCallbacks,
                null,
                itemLambda,
                284
            )
        }
    }
}
