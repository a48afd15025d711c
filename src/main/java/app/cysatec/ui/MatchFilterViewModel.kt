/*
 * Lets the user pick values of a suggest-type filter, and searches the repository for more values
 * as the user types. Construction looks up the shared request by the requester id from the
 * fragment arguments, casts its filter and builds the first screen state from it. Unless the mode
 * is Disabled, initialization starts a pipeline over the replaying query flow. The pipeline drops
 * repeated and too-short queries, calls the repository for the current mode and sends results or
 * errors into viewState as effects. searchQueryFlow and matchFilterState are public, so outside
 * code feeds the query in and can change which values count as checked.
 */
package app.cysatec.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.galtano.callbacks.FiltersFragmentArgs
import app.filter.ContentState
import app.filter.FilterEffect
import app.filter.FilterViewModel
import app.filter.ScreenState as MatchFilterEvent
import app.filter.MatchFilterScreenState
import app.filter.SearchState
import app.filter2.BooleanFilterValue
import app.filter2.FilterState
import app.filter2.ProductFilterType
import app.filter2.CatalogFilter.SuggestFilter
import app.filters2.SharedFilterManager
import app.filters2.SharedFilterRequest
import logging.Logger
import app.matchfilter.SearchRepository
import app.network.HttpErrorMapper
import app.json.MoshiProvider as MoshiHolder
import search2.SearchState as SearchRequest
import app.search2.SearchResult
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.BaseViewModel

internal class MatchFilterViewModel(
    val sharedFilterManager: SharedFilterManager,
    private val repository: SearchRepository,
    savedState: SavedStateHandle,
) : BaseViewModel<MatchFilterEvent>(savedState) {

    /**
     * The id keys sharedFilterManager.requests, so the request must be registered before this
     * screen opens, or the !! on the next line throws.
     */
    val filterId: String = FiltersFragmentArgs.fromBundle(argumentsBundle()).requesterId
    private val filterData: SharedFilterRequest = sharedFilterManager.requests[filterId]!!

    /**
     * The cast throws ClassCastException if the shared request holds any other kind of filter.
     */
    val matchFilter: SuggestFilter = filterData.filter as SuggestFilter

    /**
     * Starts as the original filter; the collector reads its checkedValues to mark fetched values
     * as checked.
     */
    var matchFilterState: SuggestFilter = matchFilter
    /**
     * A child of the viewModelScope job, so clearing the view model also cancels the search.
     */
    var searchJob: CompletableJob? = null

    /**
     * replay = 1 keeps the last query, so searchQuery can read it and a new subscriber gets the
     * latest text at once.
     */
    val searchQueryFlow = MutableSharedFlow<String>(replay = 1)
    /**
     * Empty until the first query is emitted.
     */
    val searchQuery: String
        get() = searchQueryFlow.replayCache.firstOrNull().orEmpty()

    val viewState: FilterViewModel
    init {
        // Disabled mode has no search field; every other mode gets one that starts with loading
        // off.
        val searchState = if (matchFilter.mode == SuggestFilter.SuggestMode.Disabled){
            SearchState.Idle
        }
        else{
            SearchState.Searchable(
                isLoading = false,
                placeholder = matchFilter.placeholderInfo.placeholder
            )
        }
        val contentState = ContentState.Content(
            checkedValues = matchFilter.checkedValues,
            values = matchFilter.values
        )

        val screenState = MatchFilterScreenState(
            filterName = matchFilter.name,
            chosenCount = matchFilter.chosenCount,
            isApplyBtnEnabled = false,
            searchState = searchState,
            contentState = contentState
        )

        viewState = FilterViewModel(screenState)
    }

    /**
     * The search pipeline is only wired up when the mode allows searching.
     */
    override fun onInitialize() {
        if (matchFilter.mode != SuggestFilter.SuggestMode.Disabled) {
            subscribeToMatchSearch()
        }
    }

    fun subscribeToMatchSearch() {
        val screen = viewState.store.value
        val searchState = screen.searchState
        val content = screen.contentState

        // Returns without resubscribing while the screen is searchable, still loading and showing
        // a non-null error; in every other state the old pipeline is replaced.
        if (searchState is SearchState.Searchable
            && content is ContentState.Error
            && searchState.isLoading
            && content.error != null
        ) return

        val mode = matchFilter.mode
        // Minimum query length that starts a search for the given mode
        val minLength = when (mode) {
            is SuggestFilter.SuggestMode.ByQuery,
            SuggestFilter.SuggestMode.Items -> 3
            is SuggestFilter.SuggestMode.ByIdType -> 2
            else -> -1
        }

        // Stops the previous pipeline so two collectors never answer the same query.
        searchJob?.cancel()
        searchJob = Job(viewModelScope.coroutineContext[Job])
        // searchJob comes last in the context sum, so it replaces the scope's job as this
        // coroutine's parent.
        CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO + searchJob!!).launch {
            // Identical consecutive queries are skipped, but after a resubscribe the replayed last
            // query is new to this collector and searches again.
            searchQueryFlow
                .asSharedFlow()
                .distinctUntilChanged()
                .filter { it.isNotBlank() && it.length >= minLength }
                .onEach {
                    // Sent for every query that passes the filter, even one that flatMapLatest
                    // later cancels.
                    viewState.handleEffect(FilterEffect.SearchStarted)
                }
                .flatMapLatest { searchString ->
                    flow {
                        val result = when (mode) {
                            is SuggestFilter.SuggestMode.ByQuery -> repository.loadItems(
                                SearchRequest.SearchQuery(
                                    query = searchString,
                                    entity = matchFilter.id,
                                    items = filterData.filtersRequestDomain.combineFilters()
                                )
                            )

                            is SuggestFilter.SuggestMode.Items -> {
                                // Items mode needs the request to be SearchFilters for its query
                                // label; otherwise the result is Empty, which the collector
                                // reports as an error.
                                val filters = filterData.filtersRequestDomain as? FilterState.SearchFilters
                                if (filters == null) {
                                    SearchResult.Empty
                                } else {
                                    repository.loadItems(
                                        SearchRequest.SearchResults(
                                            query = searchString,
                                            label = filters.query,
                                            entity = matchFilter.id,
                                            results = filters.combineFilters()
                                        )
                                    )
                                }
                            }

                            is SuggestFilter.SuggestMode.ByIdType -> {
                                // ByIdType sends the suggestion URL as the id and the
                                // placeholder's entity type as the id type.
                                repository.loadItemsByIdType(
                                    idType = matchFilter.placeholderInfo.entityType,
                                    id = matchFilter.filSettings.suggestionUrl,
                                    query = searchString,
                                    filters = filterData.filtersRequestDomain.activeFilters,
                                    filterType = ProductFilterType.DISABLED
                                )
                            }

                            else -> SearchResult.Empty
                        }

                        emit(result)
                    }
                }
                .catch { throwable ->
                    Logger.e(throwable)
                    // After an error the upstream flow is finished. Cancelling its job makes the
                    // next typed query run subscribeToMatchSearch again.
                    val error = HttpErrorMapper.toApiError(throwable, MoshiHolder.moshi)
                    // Only failures upstream of catch, such as repository calls, reach here; an
                    // exception thrown inside collect is not caught and ends the coroutine.
                    viewState.handleEffect(FilterEffect.SearchError(error))
                    searchJob?.cancel()
                }
                .collect { result ->
                    when (result) {
                        is SearchResult.Empty -> {
                            // Empty means the mode or the request state gives nothing to search,
                            // so it is logged and shown as an error with no details.
                            Logger.d("Неизвестный тип фильтра с поиском: ${matchFilter.id}")
                            viewState.handleEffect(FilterEffect.SearchError(null))
                        }

                        is SearchResult.Response -> {
                            // Checks the current query, not the response's query, so a response is
                            // dropped if the text was cleared or shortened below the minimum while
                            // the request ran.
                            if (searchQuery.isNotBlank()
                                && searchQuery.length >= minLength
                            ) {
                                if (result.values.isEmpty()) {
                                    viewState.handleEffect(FilterEffect.NewValues(emptyList(), emptyList()))
                                } else {
                                    // Keeps the checked values whose name contains the response
                                    // query, ignoring case; with checked "Red" and "Blue" and the
                                    // query "re", only "Red" stays.
                                    val currentFiltered = matchFilterState
                                        .checkedValues
                                        .filter { it.name.contains(result.query, ignoreCase = true) }

                                    val newValues = result.values
                                        .map {
                                            // Fetched values get count 0 and are active; one is
                                            // checked when its id equals the value of a kept
                                            // checked value.
                                            BooleanFilterValue(
                                                count = 0,
                                                value = it.id,
                                                name = it.name,
                                                active = true,
                                                checked = currentFiltered.any { check -> check.value == it.id }
                                            )
                                        }
                                    // The effect carries both the matching values that were
                                    // already checked and the fetched list.
                                    viewState.handleEffect(FilterEffect.NewValues(currentFiltered, newValues))
                                }
                            }
                        }

                    }
                }
        }
    }

}
