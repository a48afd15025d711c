/*
 * Builds the paged platform product request for a constructor section, merging the section's own
 * filters with the caller's filters and sending the load through the view model's shelf router.
 */
package constructor

import app.lambdas.ActionDispatcher
import app.filter2.CatalogFilter
import app.network.HttpErrorMapper
import sort2.SortDomain
import app.user.ConsumerAdapterFive
import mapping.FilterMappers
import pagemodel.ConstructorPage
import pagesection.toItems
import serialization.MoshiHolder
import kotlin.coroutines.EmptyCoroutineContext

class ConstructorProductsRequest(val query: ConstructorPage.Section,
        val viewModel: ConstructorViewModel,
        val sessionId: String) : Function4<Int, Int, List<CatalogFilter>, SortDomain?, Any> {
    override fun invoke(subpage: Int, limit: Int, filters: List<CatalogFilter>, sort: SortDomain?): Any {
        // Section filters whose key matches a caller filter are dropped, and the caller filters
        // are appended: section keys a and b with caller filter b' give a and b'.
        val excludedFilterItems = query.toItems(viewModel.getState().value.page).map {
            FilterMappers.toFilterItem(it)
        }.filterNot { excluded -> filters.any { it.key() == excluded.key() } } + filters
        // Brand exclusion applies only when no sort is given.
        val excludedBrands = if (sort != null) emptyList() else query.excludedBrandBkIds ?: emptyList()
        return rd.g_2(te.c_2.a(EmptyCoroutineContext) {
            try {
                // When sort or its backendName is null, sessionId is sent as the sort value.
                viewModel.shelfRouter.loadPlatformProducts(subpage = subpage, limit = limit,
                    sort = sort?.backendName ?: sessionId, selectedFilters = excludedFilterItems,
                    excludedBrandBkIds = excludedBrands)
            } catch (e: Exception) {
                // Any load failure is rethrown as the mapped API error.
                throw HttpErrorMapper.toApiError(e, MoshiHolder.moshi)
            }
        }, ConsumerAdapterFive(2, ActionDispatcher(viewModel, 11)))
    }
}
