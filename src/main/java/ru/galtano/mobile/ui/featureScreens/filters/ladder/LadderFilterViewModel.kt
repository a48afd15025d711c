/*
 * Loads the option list for a ladder-type filter and reports the result to a UI store. On creation
 * it reads the shared filter state for the requester and starts the UI in content mode with the
 * original filter selected. Each loadFilters call sends the other active filters plus the current
 * filter to the repository. It emits Loading on subscribe, then either the refreshed filter or an
 * error.
 */
package ru.galtano.mobile.ui.featureScreens.filters.ladder

import androidx.lifecycle.SavedStateHandle
import base.FragmentViewModel
import common.Result
import common.navArgs
import ladderstate.LadderFilterState
import ladderstate.LadderUiEvent
import ladderstate.LadderUiState
import ladderstate.LadderUiStore
import logging.Logger
import navigation.FilterArgs
import repository.FiltersRepository
import ru.galtano.mobile.domain.filters.model.FilterDomain
import app.errors.ParsedError
import ru.galtano.mobile.utils.errorHandler.UnknownError
import sharedfilters.FilterState
import sharedfilters.SharedFilterManager

class LadderFilterViewModel(
    val sharedFilterManager: SharedFilterManager,
    val filtersRepository: FiltersRepository,
    savedStateHandle: SavedStateHandle
) : FragmentViewModel<LadderFilterState>(savedStateHandle) {
    val requesterId: String = navArgs<FilterArgs>().requesterId
    /**
     * Requires SharedFilterManager to already hold a state under this requesterId; otherwise the
     * double-bang throws during construction.
     */
    val filterState: FilterState = sharedFilterManager.filterStates[requesterId]!!
    /**
     * The cast throws if the shared state holds any filter type other than LadderFilter.
     */
    val originalFilter = filterState.filter as FilterDomain.LadderFilter
    var currentFilter: FilterDomain.LadderFilter = originalFilter
    val uiState = LadderUiStore(
        LadderUiState.Content(
            selection = originalFilter,
            isLoading = false,
            isError = false
        )
    )

    /**
     * Each call starts a new subscription that is registered with addDisposable, so earlier calls
     * are not cancelled.
     */
    fun loadFilters() {
        addDisposable(
            subscribeSingle(
                filtersRepository.getFilteredFiltersList(
                    filters = (filterState.filters + currentFilter).toList(),
                    pageType = filterState.pageType,
                    sortId = filterState.sortId,
                    presetFilters = filterState.presetFilters,
                    filterId = filterState.filterId
                ).doOnSubscribe { uiState.accept(LadderUiEvent.Loading) }
            ) { result ->
                if (result !is Result.Loaded && result !is Result.Failed) {
                    // Only Success results get here; Loaded and Failed are excluded by the outer
                    // check.
                    if (result is Result.Success) {
                        // The filter is looked up by the original id; a match of another filter
                        // type becomes null through the safe cast and is treated like a missing
                        // filter.
                        val match =
                            result.value.find { it.id == originalFilter.id } as? FilterDomain.LadderFilter

                        if (match != null) {
                            // Only the items are replaced; every other field of currentFilter is
                            // kept.
                            currentFilter =
                                currentFilter.copy(items = match.items)

                            uiState.accept(
                                LadderUiEvent.Filter(
                                    filter = currentFilter,
                                    allowReset = currentFilter.selectedItem != originalFilter.selectedItem,
                                )
                            )
                        } else {
                            Logger.warn("Фильтр ${originalFilter.id} не найден в ответе от бэка")
                            uiState.accept(LadderUiEvent.Error(UnknownError))
                        }
                    }
                }
                if (result !is Result.Loaded) {
                    if (result is Result.Failed) {
                        // The cast throws if the failure carries an error that is not a
                        // ParsedError.
                        val error = result.error as ParsedError
                        uiState.accept(LadderUiEvent.Error(error))
                    }
                }
            }
        )
    }
}
