/*
 * Holds the active filter list for one requester's filter screen and rebuilds the visible filter
 * set whenever that list changes. The starting state comes from sharedFiltersManager under the
 * navigation requesterId. addFilter, removeFilter and the listener set up in publishFilterChange
 * push new lists into activeFiltersSubject, and the init subscription passes each one to
 * loadFilters. loadFilters zips two filter requests and sends FiltersLoaded or Error through
 * eventHandler, while editing a searchable filter stores a MatchFilterState in
 * sharedMatchFilterManager and waits for the selection to come back.
 */
package ru.galtano.mobile.ui.featureScreens.filters

import androidx.appcompat.widget.v0_2
import androidx.lifecycle.SavedStateHandle

import common.Response
import common.navArgs

import events.EventHandler

import extensions.toQueryParam

import filterdata.FiltersDataSource
import filterdata.MatchFilterState
import filterdata.SharedFiltersManager
import filterdata.SharedMatchFilterManager

import filternav.FiltersFragmentArgs

import filterscreen.FiltersCommand
import filterscreen.FiltersEvent

import fm.a_2

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import requests.RequestType

import ru.galtano.mobile.domain.filters.model.FilterDomain
import ru.galtano.mobile.domain.filters.model.FiltersResult
import ru.galtano.mobile.domain.filters.model.FiltersState
import app.errors.ParsedError

import ul.f_2
import ul.m_2

import viewmodel.FragmentViewModel

class FiltersViewModel(
    val dataSource: FiltersDataSource,
    val eventHandler: EventHandler,
    val sharedFiltersManager: SharedFiltersManager,
    val sharedMatchFilterManager: SharedMatchFilterManager,
    savedState: SavedStateHandle
) : FragmentViewModel<FiltersCommand>(savedState) {

    val requesterId: String = navArgs<FiltersFragmentArgs>().requesterId
    /**
     * The state must already be in sharedFiltersManager.states under requesterId when this view
     * model is built; a missing entry makes the !! throw here.
     */
    val filterState: FiltersState = sharedFiltersManager.states[requesterId]!!
    val activeFiltersSubject: a_2<List<FilterDomain>> = a_2.c(
        filterState.activeFilters
    )
    private val matchFilterSubscriptions = mutableMapOf<String, Disposable>()
    /**
     * Every list pushed into activeFiltersSubject triggers a full reload, keeping the shared
     * state's other fields and replacing only activeFilters.
     */
    init {
        activeFiltersSubject
            .doOnNext { currentFilters ->
                loadFilters(filterState.copy(activeFilters = currentFilters))
            }
            .subscribe()
            .autoDispose()
    }

    fun addFilter(newFilter: FilterDomain) {
        f00.a_2.b.a("addFilter: $newFilter",)
        // Drops any filter with the same id and appends the new one last: with current [A(id 1),
        // B(id 2)] and new B' (id 2), the result is [A, B'].
        val updatedFilters = getCurrentFilters().filter { existingFilter ->
            val shouldRemove = existingFilter.id == newFilter.id
            !shouldRemove
        } + newFilter
        activeFiltersSubject.onNext(updatedFilters)
    }

    fun removeFilter(filter: FilterDomain) {
        val exists = getCurrentFilters().any { it.id == filter.id }

        // Pushes only when the id is present, so removing an unknown filter causes no reload.
        if (exists) {
            val updatedFilters = getCurrentFilters().filter { it.id != filter.id }
            activeFiltersSubject.onNext(updatedFilters)
        }
    }

    /**
     * Falls back to an empty list when the subject holds no value yet.
     */
    fun getCurrentFilters(): List<FilterDomain> =
        activeFiltersSubject.d() ?: emptyList()

    fun loadFilters(previousFilters: FiltersState) {
        val activeFiltersRequest = dataSource.filtersRepository.getFilters(previousFilters)

        val repository = dataSource.productsRepository
        val type = RequestType.FILTERS
        val categoryIds = previousFilters.categoryIds?.toQueryParam()
        val page = 1
        val limit = 1
        // Тип 5 загружает фильтры подборки, остальные — общие фильтры
        val filtersRequest = if (previousFilters.type == 5) {
            val parentId = previousFilters.parentId ?: ""
            val sort = v0_2.b(previousFilters.sort)
            m_2(
                repository.request(
                    repository.apiService.getBookSetFilters(parentId, page, limit, categoryIds, sort),
                    type
                ).i(em.a_2.b)
            ) { repository.mapBookSetFilters(it) }
        } else {
            val sort = v0_2.b(previousFilters.sort)
            m_2(
                repository.request(
                    repository.apiService.getFilters(
                        page,
                        limit,
                        categoryIds,
                        sort,
                        priceFilter = previousFilters.priceFilter,
                        include = "category,publishingHouse",
                    ),
                    type
                ).i(em.a_2.b)
            ) { repository.mapFilters(it) }
        }

        // The zipped result fails if either request fails; the second request's value reaches
        // FiltersResult as publishingHouseFound.
        val single = Single.zip(activeFiltersRequest, filtersRequest) { filters, publishingHouseFound ->
            FiltersResult(filters, publishingHouseFound)
        }

        subscribeWithResponse(
            f_2(single) { eventHandler.send(FiltersEvent.Loading) }
        ) { response ->
            when (response) {
                is Response.Loading -> {}
                is Response.Error ->
                    eventHandler.send(FiltersEvent.Error(response.error as ParsedError))
                is Response.Success -> {
                    val result = response.data

                    // Removes filters whose id is in the shared state's hiddenFilters, then splits
                    // the rest: BooleanFilter items go to bookset and everything else goes to
                    // filters.
                    result.filters
                        .filter { item ->
                            filterState.hiddenFilters.find { it.id == item.id } == null
                        }
                        .partition { filterItem ->
                            (filterItem is FilterDomain.BooleanFilter)
                        }.let {
                            eventHandler.send(
                                FiltersEvent.FiltersLoaded(
                                    bookset = it.first.map { filter -> filter as FilterDomain.BooleanFilter },
                                    filters = it.second.map {
                                        if (it is FilterDomain.ListFilter) {
                                            // An already active list filter keeps the user's
                                            // selection and values instead of the freshly loaded
                                            // ones, so a reload does not reset choices.
                                            val ite = getCurrentFilters().find { filter -> filter.id == it.id } as? FilterDomain.ListFilter
                                            if (ite != null) {
                                                it.copy(
                                                    selection = ite.selection,
                                                    values = ite.values
                                                )
                                            } else
                                                it

                                        } else
                                            it
                                    },
                                    publishingHouseFound = result.publishingHouseFound,
                                    sevenDaysFilters = getCurrentFilters().isNotEmpty()
                                )
                            )
                        }
                }
            }
        }
    }

    fun editFilter(filter: FilterDomain.SearchableFilter) {

        // Joins this instance's hashCode with the filter id, so a hashCode of 123 and the id
        // "genre" give "123genre". Repeated edits of one filter from the same view model therefore
        // reuse the same request id.
        val newRequestId = "${hashCode()}${filter.id}"

        // Обновляем данные и публикуем в shared state
        publishFilterChange(newRequestId, filter)

        sendCommands(arrayOf<FiltersCommand>(FiltersCommand.OpenFilterSearch(newRequestId)))
    }

    fun publishFilterChange(requestId: String, filter: FilterDomain) {
        // Фильтруем дубликаты
        val filteredPrevious = getCurrentFilters().filter {
            // The edited filter is left out of the previous list, so the match state carries it
            // only once, as the filter being edited.
            it.id != filter.id
        }

        // Создаем новый state
        val updatedState = MatchFilterState(
            filterState.type,
            filterState.parentId,
            filter,
            filteredPrevious,
            filterState.sort,
            filterState.priceFilter,
        )

        // Публикуем изменения
        sharedMatchFilterManager.states[requestId] = updatedState

        // Подписываемся на результат выбора для этого запроса
        matchFilterSubscriptions[requestId]?.dispose()
        // The dispose just above leaves one listener per request id across repeated edits. Updates
        // for other ids are ignored, and a matching one goes through addFilter, which replaces the
        // filter and reloads.
        matchFilterSubscriptions[requestId] = sharedMatchFilterManager.updates.subscribe { (id, selectedFilter) ->
            if (id == requestId) addFilter(selectedFilter)
        }.also { it.autoDispose() }
    }
    companion object {
        fun updateItemSelection(
            parent: FilterDomain.SearchableFilter,
            itemId: String,
            isSelected: Boolean
        ): FilterDomain.SearchableFilter {
            // Returns a copy in which only values whose id equals itemId get the new isSelected;
            // if no value matches, all values keep their state.
            return parent.copy(
                values = parent.values.map { item ->
                    if (item.id == itemId) item.copy(isSelected = isSelected) else item
                }
            )
        }
    }
}
