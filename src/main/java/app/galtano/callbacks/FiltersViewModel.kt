/*
 * Keeps one filter screen's active catalog filters in a BehaviorSubject and reloads the available
 * filters whenever that list changes. Adding, removing or toggling a filter emits a new list,
 * which reaches loadFilters through the init subscription. Suggest filters are edited elsewhere: a
 * shared request is stored under a generated requester id, and the first response for that id is
 * applied as an add or remove, which feeds back into the same subject. A filter set must already
 * be registered under the navigation's requester id before construction.
 */
package app.galtano.callbacks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.filters.NavigationAction
import app.filters2.FiltersInteractor
import app.filters2.SharedFilterManager
import app.filters2.SharedFilterRequest
import app.filters2.SharedFiltersManager
import app.filter2.CatalogFilter
import app.filter2.CatalogFilter.BoolFilter
import app.filter2.CatalogFilter.SuggestFilter
import app.filter2.FilterState
import app.filter2.FiltersScreenDomain
import app.core2.ResultState
import app.filter2.FilterState.Companion.withActiveFilters
import app.filter2.BooleanFilterValue.Companion.withChecked
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import navigation.Navigator
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable
import routing.ResultRouter
import ui.BaseViewModel
import app.user.UserSessionRepository as UserInteractor
import app.core2.navArgs

class FiltersViewModel(
    val filtersSource: FiltersInteractor,
    val navigator: Navigator,
    val sharedFiltersManager: SharedFiltersManager,
    val sharedMatchFilterManager: SharedFilterManager,
    val userInteractor: UserInteractor,
    val resultRouter: ResultRouter,
    savedState: SavedStateHandle
) : BaseViewModel<NavigationAction>(savedState) {

    var hasPendingLoad = false

    val requesterId = navArgs<FiltersFragmentArgs>().value.requesterId
    /**
     * The !! makes construction throw when no filter set is registered for requesterId.
     */
    val filterSet = sharedFiltersManager.filters[requesterId]!!

    /**
     * The subject replays its current list to the init subscriber, so the first load starts at
     * once with the initial active filters.
     */
    val filtersSubject = BehaviorSubject.createDefault(filterSet.activeFilters)

    var _isLoading = true

    val filters: List<CatalogFilter> get() = filtersSubject.value ?: emptyList()

    private var loadJob: Job? = null

    /**
     * Keyed by requester id, so a repeated request for the same id can dispose the one still
     * waiting.
     */
    private val responseSubscriptions = mutableMapOf<String, Disposable>()

    init {
        // Каждое изменение выбранных фильтров перезагружает доступные фильтры
        addDisposable(filtersSubject.doOnNext { loadFilters(filterSet.withActiveFilters(it)) }.subscribe())
    }

    fun loadFilters(filterSettings: FilterState) {
        // A newer choice replaces the load still running, so an older answer cannot overwrite it.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Only a Success result sends a ShowFilters event; other states send nothing from
            // here.
            execute(
                block = { filtersSource.getAvailablePlatformFilters(filterSettings) },
                onResult = { if (it is ResultState.Success) sendEvents(NavigationAction.ShowFilters(it.value as FiltersScreenDomain)) }
            )
        }
    }

    /**
     * Добавить фильтр к текущим фильтрам
     */
    fun addFilter(filter: CatalogFilter) {
        Logger.d("addFilter: $filter")
        // Dropping any entry with the same id keeps one entry per id: [a, b] plus a new b' gives
        // [a, b'], with b' moved to the end.
        val prevFilters = filters.filter { it.id != filter.id }
        filtersSubject.onNext(prevFilters + filter)
    }

    /**
     * Убрать фильтр из текущих фильтров
     */
    fun removeFilter(filter: CatalogFilter) {
        // Emits only when a matching id is present, so removing an absent filter starts no reload.
        if (
            filters.isNotEmpty() &&
            filters.any { it.id == filter.id }
        ) {
            val filters = filters.filter { it.id != filter.id }
            filtersSubject.onNext(filters)
        }
    }

    /**
     * Выбрать фильтр с типом [Boolean]
     */
    fun selectFilter(filter: BoolFilter) {
        // Works as a toggle: a checked filter is removed by id, and an unchecked one is added as a
        // checked copy.
        if (filter.value.checked) {
            removeFilter(filter)
        } else {
            addFilter(
                filter.copy(
                    value = filter.value.withChecked(true)
                )
            )
        }
    }

    /**
     * Применить фильтр типа [SuggestFilter]
     */
    fun applyFilter(filter: SuggestFilter) {
        // Combines this instance's hashCode with the filter id: hash 1234 and filter "brand" give
        // "1234brand", so reopening the same filter from this screen reuses the id.
        val requesterId = hashCode().toString() + filter.id
        saveFilterRequest(requesterId, filter)
        sendEvents(NavigationAction.OpenMatchFilterScreen(requesterId))
    }

    fun saveFilterRequest(requesterId: String, filter: CatalogFilter) {
        val activeFilters = filters.filter { it.id != filter.id }
        // The request carries the active set without the filter being edited, alongside that
        // filter.
        val filterSet = filterSet.withActiveFilters(activeFilters)
        sharedMatchFilterManager.requests[requesterId] = SharedFilterRequest(filterSet, filter)
        // Each call replaces the earlier subscription for the same requester and ends after its
        // first response. Responses for other requesters are ignored.
        responseSubscriptions.remove(requesterId)?.dispose()
        val subscription =
            sharedMatchFilterManager.responses
                .filter { it.requesterId == requesterId }
                .firstElement()
                .subscribe {
                    // firstElement has already finished, so the entry is only dropped from the
                    // map.
                    responseSubscriptions.remove(requesterId)
                    // Ответ на свой запрос применяет изменённый фильтр
                    it.changedFilter.let { res ->
                        if (it.requesterId == requesterId) {
                            sharedMatchFilterManager.removeRequest(requesterId)
                            if (res.isChecked) {
                                addFilter(res)
                            } else {
                                removeFilter(res)
                            }
                        }
                    }
                }
        responseSubscriptions[requesterId] = subscription
        // Also passed to addDisposable, as the init subscription is, so the base class tracks it
        // along with the filter stream.
        addDisposable(subscription)
    }

    companion object {
        /** @return copy of [filter] where the item named [itemId] gets checked state [boolValue] */
        fun FilterActionHandler(filter: SuggestFilter, itemId: String, boolValue: Boolean): SuggestFilter =
            filter.copy(
                values = filter.values.map { item ->
                    if (item.name == itemId) item.withChecked(boolValue) else item
                }
            )
    }
}
