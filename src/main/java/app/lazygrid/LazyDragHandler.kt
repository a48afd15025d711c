package app.lazygrid

import app.analytics.AnalyticsTracker
import app.core2.ResultState
import app.product.state.ProductState
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger as Logger2
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.errors.ParsedError
import similarproducts.SimilarProductsViewModel

/**
 * One Function1 serves several callbacks, selected by kind. Each kind expects target and p1 of
 * particular types, and any other type throws ClassCastException.
 */
class LazyDragHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Every kind takes the similar-products recommendations branch (kinds 0-13 had no caller and
     * were dropped).
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            else -> {
                val sideEffectHandler = target as SimilarProductsViewModel
                val store = sideEffectHandler.store
                val mapState = p1 as ResultState<*>

                // Loading is dispatched as Idle, an empty result as Loading, and a non-empty
                // result as Content with 30 and false.
                val loading = mapState is ResultState.Loading

                if (loading) {
                    store.handle(ProductState.ProductsPagingLoaded(PagingState.Idle))
                }

                if (mapState is ResultState.Success) {
                    val products = mapState.value as List<*>
                    if (products.isEmpty()) {
                        store.handle(ProductState.ProductsPagingLoaded(PagingState.Loading))
                    } else {
                        store.handle(ProductState.ProductsPagingLoaded(PagingState.Content(products as List<ProductCatalogStateful>)))
                    }

                    // Analytics are sent for empty and non-empty results alike, and chgId is read
                    // from the store state after the dispatch above.
                    AnalyticsTracker.trackProductList(
                        sideEffectHandler.appAnalyticsManager, products, "Похожие", null, null,
                        /* pdp = */ store.stateFlow.asStateFlow().value.product?.chgId
                    )
                }

                if (mapState is ResultState.Failure) {
                    // A failure that is not a ParsedError throws ClassCastException here.
                    val error = mapState.throwable as ParsedError
                    Logger2.broadcaster.error(error)
                    store.handle(ProductState.ProductsPagingLoaded(PagingState.InitialError(error)))
                }
                Unit
            }
        }
    }
}
