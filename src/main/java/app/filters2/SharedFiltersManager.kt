package app.filters2

import app.filter2.CatalogFilter
import app.filter2.FilterState
import io.reactivex.subjects.PublishSubject

/**
 * Shares filter states between product-list screens and the filters screen, keyed by the id of the
 * requesting screen. Each update is stored and sent to [changes] as (requesterId, active filters).
 */
class SharedFiltersManager {
    val filters: MutableMap<String, FilterState> = mutableMapOf()

    val changes: PublishSubject<Pair<String, List<CatalogFilter>>> = PublishSubject.create()

    fun updateFiltersForRequester(requesterId: String, filterState: FilterState) {
        filters[requesterId] = filterState
        changes.onNext(requesterId to filterState.activeFilters)
    }
}
