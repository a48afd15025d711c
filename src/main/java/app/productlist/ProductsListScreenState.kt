/*
 * Screen state is loading, an error, or content. Content holds the product list state together
 * with its filter, no-auth sheet type and header info, so one value describes the whole screen.
 */
package app.productlist

import app.errors.ParsedError
import app.productlist2.ProductListState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class ProductsListScreenState {
    object Loading : ProductsListScreenState()

    data class Error(
        val parsedError: ParsedError
    ) : ProductsListScreenState()

    data class Content(
        val title: String,
        val filterType: ProductFilter?,
        val productsListState: ProductListState<ProductCatalogStateful>,
        val noAuthBtmSheetType: NoAuthType?,
        val isFiltersVisible: Boolean,
        val additionalScreenInfo: ScreenInfo?,
        // Name for the foreign-agent notice under the info block; null shows none.
        val foreignAgentName: String? = null,
    ) : ProductsListScreenState() {
        /**
         * Set once when the object is built. It is true only for DiscountedProducts; null or any
         * other filter gives false.
         */
        val isFilterTypeSpecial = filterType is ProductFilter.DiscountedProducts
    }
}
