/*
 * Drives a search-based match filter. It turns typed queries into suggestion requests and turns
 * the responses into UI events. The store starts from the original filter's query, page size,
 * items, selection and preset. Search runs only when the preset has an id; then queryRelay values
 * are debounced and filtered, and each one triggers a repository call. The call emits Loading
 * first, and the result becomes Suggestions, Empty or Error.
 */
package ru.galtano.mobile.ui.featureScreens.filters.match

import androidx.lifecycle.SavedStateHandle
import base.FragmentViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import common.Result
import common.navArgs
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import logging.Logger
import matchstate.MatchFilterFields
import matchstate.MatchFilterState
import matchstate.MatchPresetState
import matchstate.MatchUiEvent
import matchstate.MatchUiState
import matchstate.MatchUiStore
import navigation.FilterArgs
import ru.galtano.mobile.domain.filters.model.FilterDomain
import ru.galtano.mobile.domain.filters.model.FilterItem
import app.errors.ParsedError
import sharedfilters.FilterState
import sharedfilters.SharedFilterManager
import suggestion.SuggestionRepository
import suggestionmodel.SuggestionResult
import java.util.concurrent.TimeUnit

class MatchFilterViewModel(
    val sharedFilterManager: SharedFilterManager,
    val filtersRepository: SuggestionRepository,
    savedStateHandle: SavedStateHandle
) : FragmentViewModel<MatchFilterState>(savedStateHandle) {
    val requesterId: String =
        navArgs<FilterArgs>().requesterId
    val filterState: FilterState =
        sharedFilterManager.filterStates[requesterId]!!
    val originalFilter = filterState.filter as FilterDomain.MatchFilter
    var currentFilter: FilterDomain.MatchFilter = originalFilter
    /**
     * Seeded with an empty string, which the query filter in observeQueries always drops, so no
     * request is made at start.
     */
    val queryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    val viewStateStore = MatchUiStore(
        MatchFilterFields(
            query = originalFilter.query,
            pageSize = originalFilter.pageSize,
            error = false,
            presetState = when {
                // A preset with an id is shown as selected and not deleted; a null id means no
                // preset.
                originalFilter.preset.id != null -> {
                    MatchPresetState.Selected(
                        isDeleted = false,
                        title = originalFilter.preset.title
                    )
                }

                else -> {
                    MatchPresetState.None
                }
            },
            uiState = MatchUiState.Content(
                items = originalFilter.items,
                selection = originalFilter.selection,
            ),
        )
    )

    fun currentQuery(): String = queryRelay.value ?: ""

    /**
     * When the preset id is null, observeQueries is never called and searchDisposable stays
     * uninitialized, so reading it throws.
     */
    override fun onInit() {
        if (originalFilter.preset.id != null) {
            observeQueries()
        }
    }

    fun observeQueries() {
        searchDisposable = subscribeFlowable(
            queryRelay.debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged().filter { !it.isBlank() && it.length >= 2 }
                .doOnNext { viewStateStore.accept(MatchUiEvent.Loading) }
                .switchMap { query ->
                    filtersRepository.getSuggestion(
                        originalFilter.id,
                        originalFilter.preset.id,
                        query,
                        filterState.filters,
                        filterState.presetFilters
                    ).toObservable()
                }.toFlowable(BackpressureStrategy.BUFFER)
        ) { result ->
            if (result !is Result.Loaded && result !is Result.Failed) {
                if (result is Result.Success) {
                    when (val suggestion = result.value) {
                        is SuggestionResult.Unknown -> {
                            // An Unknown result is reported as an error with no error object.
                            Logger.warn("Неизвестный тип фильтра с поиском: ${originalFilter.id}")
                            viewStateStore.accept(MatchUiEvent.Error(null))
                        }

                        is SuggestionResult.Found -> {
                            // The live query is checked again because it may have been cleared or
                            // shortened while the request ran; a result that arrives after the
                            // field was emptied is ignored.
                            if (currentQuery().isNotBlank() && currentQuery().length >= 2) {
                                val uiEvent =
                                    if (suggestion.items.isEmpty()) MatchUiEvent.Empty
                                    // Already selected items whose name matches the query
                                    else currentFilter.items.filter {
                                        // Matching uses the query the response was made for, not
                                        // the latest relay value.
                                        it.name.contains(suggestion.query, ignoreCase = true)
                                    }.let { selectedItems ->
                                        MatchUiEvent.Suggestions(
                                            selectedItems,
                                            suggestion.items.map {
                                                FilterItem(
                                                    0,
                                                    it.id,
                                                    it.name,
                                                    isAvailable = true,
                                                    isSelected = selectedItems.any { selectedItem -> selectedItem.id == it.id })
                                            })
                                    }

                                viewStateStore.accept(uiEvent)
                            }
                        }
                    }
                }
            }
            if (result !is Result.Loaded) {
                if (result is Result.Failed) {
                    // Failures are cast to ParsedError, which throws for other error types, and
                    // then logged before the error event is sent.
                    val error = result.error as ParsedError
                    Logger.error(error)
                    viewStateStore.accept(MatchUiEvent.Error(error))
                }
            }
        }
    }

    /**
     * Assigned only by observeQueries.
     */
    lateinit var searchDisposable: Disposable
}
