package app.product2

import address.search.ui.DispatchFunction
import app.filter2.FilterValue
import sort2.SortDomain
import kotlin.coroutines.EmptyCoroutineContext

// Builds the request for one page of products; null while there is no filter or it has no filter values
class ProductFlowFactory(
    private val viewModel: ProductScreenViewModel
) : (Int, Int, List<FilterValue>, SortDomain) -> Any? {

    override fun invoke(pageSize: Int, indexInPage: Int, filters: List<FilterValue>, sort: SortDomain): Any? {
        // Without a source or its filter values there is no page request, and null is returned.
        val productFilter = viewModel.source ?: return null
        val availableFilters = productFilter.getFilters() ?: return null
        // The pager's size, index, chosen filters and sort are passed to loadProductsPage
        // unchanged, together with the available filters.
        val single = te.c_2.a(EmptyCoroutineContext) {
            viewModel.loadProductsPage(productFilter, pageSize, indexInPage, filters, availableFilters, sort)
        }
        val onLoaded = DispatchFunction(viewModel, 2)
        return rd.g_2(single) { onLoaded(it) }
    }
}
