package app.user

import app.callbacks2.MultiActionRunnable
import app.filter2.CatalogFilter
import app.filter2.FilterState
import app.filters2.SharedFiltersManager
import disposal.DisposableBag
import pool.SynchronizedPool

/**
 * Applies filter changes from sharedFiltersManager only when they are tagged with this
 * requesterId; events for other requesters are ignored.
 */
class FiltersRequester(val sharedFiltersManager: SharedFiltersManager,
                       val requesterId: String,
                       val mapper: ((List<CatalogFilter>) -> FilterState)?,

                       val converter: MultiActionRunnable?) {

    var disposables = DisposableBag()
    /**
     * Holds an empty list until the first matching change arrives.
     */
    val selectedFilters: SynchronizedPool<List<CatalogFilter>> = SynchronizedPool.createDefault(emptyList())

    init {
        // The subscription stays active until disposables is disposed.
        val disposable = sharedFiltersManager.changes.subscribe { newFiltersFromRequester: Pair<String, List<CatalogFilter>>? ->
            //Событие об изменении фильтров пришло от другого подписчика
            if (newFiltersFromRequester == null || newFiltersFromRequester.first != requesterId) return@subscribe

            selectedFilters.onNext(newFiltersFromRequester.second)
        }
        // освобождённый контейнер подписок пересоздаётся
        if (disposables.disposed) {
            disposables = DisposableBag()
        }
        disposables.add(disposable)
    }
}
