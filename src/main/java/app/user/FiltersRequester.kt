/*
 * Keeps the latest filter list meant for one requester id, fed by the shared filter manager's
 * change stream. The subscription is made once, at construction, and held in disposables.
 * selectedFilters starts with an empty list, so every new subscriber gets a value at once.
 */
package app.user

import app.filter2.CatalogFilter
import app.filter2.FilterState
import app.filters2.SharedFiltersManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class FiltersRequester(val sharedFiltersManager: SharedFiltersManager,
                       val requesterId: String,
                       val mapper: ((List<CatalogFilter>) -> FilterState?)?,

                       val converter: (() -> Unit)?) {

    /**
     * This is a var, so a caller can replace it. Disposing it ends the subscription to the changes
     * stream.
     */
    var disposables = CompositeDisposable()
    val selectedFilters: BehaviorSubject<List<CatalogFilter>> = BehaviorSubject.createDefault(emptyList())

    init {
        // Each event pairs a sender id with a filter list. Only events whose id equals requesterId
        // are pushed to selectedFilters.
        val disposable = sharedFiltersManager.changes.subscribe { newFiltersFromRequester: Pair<String, List<CatalogFilter>>? ->
            //Событие об изменении фильтров пришло от другого подписчика
            if (newFiltersFromRequester == null || newFiltersFromRequester.first != requesterId) return@subscribe

            selectedFilters.onNext(newFiltersFromRequester.second)
        }
        // освобождённый контейнер подписок пересоздаётся
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }
}
