/*
 * Events that change the search result state: starting a query, setting the found total, replacing
 * the paged product list, and setting or clearing the bookmark sign-in sheet type.
 */
package app.searchresult

import app.productlist2.ProductListState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class SearchResultEvent {
    data class Init(val query: String) : SearchResultEvent()
    data class UpdateTotalProducts(val totalCount: Int) : SearchResultEvent()
    data class UpdateProductsPaging(
        val productListState: ProductListState<ProductCatalogStateful>
    ) : SearchResultEvent()
    data class ChangeBookmarkAuthBottomSheetVisibility(val type: NoAuthType? = null) : SearchResultEvent()
}
