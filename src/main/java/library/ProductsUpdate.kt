/*
 * Changes to the library product list: Reset, a new paging state together with its opinion filter,
 * or a pull-to-refresh loading flag.
 */
package library

import paging2.PagingState
import opinionfilter.OpinionFilterType
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

sealed class ProductsUpdate {
    object Reset : ProductsUpdate()

    data class NewProductsState(
        val newPagingState: PagingState<ProductDomain>,
        val opinionFilterType: OpinionFilterType
    ) : ProductsUpdate()

    data class PullToRefreshChangeLoad(
        val newLoad: Boolean
    ) : ProductsUpdate()
}
