/*
 * Holds the search screen's state: the query, the paged products, the total found and the sign-in
 * sheet type, which is null when none is set.
 */
package app.searchresult

import app.productlist2.ProductListState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

data class SearchResultState(
    val query: String,
    val productsListState: ProductListState<ProductCatalogStateful>,
    /**
     * Кол-во всех найденных книг
     */
    val foundTotal: Int,
    val noAuthBtmSheetType: NoAuthType?,
) {
    companion object {
        /**
         * Starting value with an empty query, a default product list, a zero total and a null
         * sheet type.
         */
        val EMPTY = SearchResultState(
            query = "",
            productsListState = ProductListState(),
            foundTotal = 0,
            noAuthBtmSheetType = null,
        )
    }
}
