/*
 * Messages that each carry a new value for one piece of product page data, matching the
 * ProductPageState fields, plus a nested ProductUpdate family for changes to single products.
 * Because the hierarchy is sealed, a when over it can be exhaustive. No class overrides equals, so
 * instances compare by reference.
 */
package app.productpage2

import app.pages.model.PageSelection
import paging2.PagingState
import app.errors.ParsedError
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class ProductPageUpdate {
    class ErrorUpdate(
        val error: ParsedError?
    ) : ProductPageUpdate()

    class LoadingUpdate(val loading: Boolean) : ProductPageUpdate()

    class BottomSheetUpdate(val bottomSheet: NoAuthType?) : ProductPageUpdate()

    class PagingUpdate(
        val paging: PagingState<ProductDomain>
    ) : ProductPageUpdate()

    class PageSelectionUpdate(val pageSelection: PageSelection) : ProductPageUpdate()

    /**
     * The payload is a mutable HashMap. The state field is typed as a read-only Map, which a
     * HashMap satisfies directly.
     */
    class ProductsMapUpdate(val productsMap: HashMap<String, List<ProductDomain>>) : ProductPageUpdate()

    /**
     * Groups updates keyed by product ID strings, either single or batched, so they can be handled
     * apart from page-level updates.
     */
    sealed class ProductUpdate : ProductPageUpdate() {
        class ProductInCartChanged(val productID: String, val inCart: Boolean) : ProductUpdate()
        class ProductInFavoriteChanged(val productID: String, val inFavorite: Boolean) : ProductUpdate()
        class ProductSubscribedChanged(val productID: String, val subscribed: Boolean) : ProductUpdate()
        /**
         * Carries the whole set of favorite IDs rather than one toggle. Attraction entries below
         * may pair an ID with null.
         */
        class FavoriteProductsUpdated(val favoriteProductsIDs: Set<String>) : ProductUpdate()
        class ProductsAttractionUpdated(val productsAttraction: List<Pair<String, CustomerAttraction?>>) : ProductUpdate()
        class ProductStateUpdated(val productID: String, val newState: LocalProductState) : ProductUpdate()
        /**
         * Batch form of ProductStateUpdated, mapping each product ID to its new local state.
         */
        class ProductStatesUpdated(val products: Map<String, LocalProductState>) : ProductUpdate()
    }
}
