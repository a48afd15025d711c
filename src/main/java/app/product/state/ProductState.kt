/*
 * Models a product screen's states as a sealed hierarchy, so a `when` over it can cover every case
 * with no else branch. Top-level cases describe whole-screen outcomes: initial loading, a parsed
 * error, an auth prompt, a paged catalog, a loaded detail or a selected ID. ProductStateUpdate
 * subclasses carry changes to one product or to a batch keyed by product ID.
 */
package app.product.state

import app.errors.ParsedError
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class ProductState {
    data object ShowInitLoading : ProductState()

    /**
     * These are plain classes, not data classes, so two instances with equal fields are still
     * unequal and compare by identity.
     */
    class ErrorState(val error: ParsedError) : ProductState()

    class AuthRequired(val noAuthType: NoAuthType?) : ProductState()

    class ProductsPagingLoaded(val paging: PagingState<ProductCatalogStateful>) : ProductState()

    class ProductDetailLoaded(val product: ProductDetailStateful) : ProductState()

    class ProductSelected(val productId: String) : ProductState()

    sealed class ProductStateUpdate : ProductState() {

        class ProductFlagUpdated(val productID: String, val isFavorite: Boolean) : ProductStateUpdate()

        class ProductSubscriptionUpdated(val productID: String, val isSubscribed: Boolean) :
            ProductStateUpdate()

        class ProductStockUpdated(val productID: String, val isInStock: Boolean) : ProductStateUpdate()

        class FavoritesUpdated(val favoriteProductsIDs: Set<String>) : ProductStateUpdate()

        /**
         * Each pair links a product ID to a CustomerAttraction, which may be null, and duplicate
         * IDs in the list are not merged here.
         */
        class AttractionsUpdated(val productsAttraction: List<Pair<String, CustomerAttraction?>>) :
            ProductStateUpdate()

        class ProductStateChanged(val productID: String, val newState: LocalProductState) : ProductStateUpdate()

        /**
         * The map keys are product IDs, so each product appears at most once, unlike the list in
         * AttractionsUpdated.
         */
        class ProductStatesUpdated(val products: Map<String, LocalProductState>) : ProductStateUpdate()
    }
}
