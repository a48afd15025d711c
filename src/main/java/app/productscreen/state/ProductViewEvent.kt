/*
 * Closed set of events describing changes to product screen data. Each event carries the new value
 * for one piece of state, and most of them mirror a field of the screen state. Updates to
 * individual catalog products are grouped under a nested sealed class.
 */
package app.productscreen.state

import app.errors.ParsedError
import app.page.Page
import app.productlist2.ProductListState
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class ProductViewEvent {

    /**
     * Per-product updates keyed by product ID strings, so consumers can handle every catalog
     * change in one branch.
     */
    sealed class ProductCatalogUpdate: ProductViewEvent() {
        /**
         * Both the added and removed events carry an explicit isFavorite flag instead of implying
         * it from the type.
         */
        class ProductFavoriteAdded(val productID: String, val isFavorite: Boolean) : ProductCatalogUpdate()
        class ProductFavoriteRemoved(val productID: String, val isFavorite: Boolean) : ProductCatalogUpdate()
        class ProductCartStatusChanged(val productID: String, val isInCart: Boolean) : ProductCatalogUpdate()
        class FavoriteProductsLoaded(val favoriteProductsIDs: Set<String>) : ProductCatalogUpdate()
        /**
         * This is a list of pairs rather than a map, so one product ID may appear more than once.
         */
        class ProductAttractionsLoaded(val productsAttraction: List<Pair<String, CustomerAttraction>>) : ProductCatalogUpdate()
        class ProductStateChanged(val productID: String, val newState: LocalProductState) : ProductCatalogUpdate()
        class ProductsStatesLoaded(val products: Map<String, LocalProductState>) : ProductCatalogUpdate()
    }

    class ProductPageLoaded(val page: Page?) : ProductViewEvent()

    class ProductLoadFailed(val error: ParsedError) : ProductViewEvent()

    class LoadingChanged(val isLoading: Boolean) : ProductViewEvent()

    class NoAuthSheetShown(val sheetStatus: NoAuthType?) : ProductViewEvent()

    class ShelvesProductsLoaded(
        val map: Map<String, List<ProductCatalogStateful>>
    ) : ProductViewEvent()

    class ProductsBlockLoaded(
        val map: Map<String, List<ProductCatalogStateful>>
    ) : ProductViewEvent()

    class ShowcaseProductsStateChanged(
        val showcaseProductState: ProductListState<ProductCatalogStateful>
    ) : ProductViewEvent()

    class UserLoginChanged(val isUserLoggedIn: Boolean) : ProductViewEvent()

    class ProjectChanged(val project: Int) : ProductViewEvent()
}
