/*
 * Library screen state: Empty, or Content holding the selected opinion filter, the paged products
 * and whether a pull-to-refresh is in progress.
 */
package library

import paging2.PagingState
import opinionfilter.OpinionFilterType
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

sealed class LibraryViewState {
    object Empty : LibraryViewState()

    data class Content(
        val opinionFilterType: OpinionFilterType,
        val productsState: PagingState<ProductDomain>,
        val isPullRefresh: Boolean
    ) : LibraryViewState()
}
