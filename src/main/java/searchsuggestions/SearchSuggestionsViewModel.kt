package searchsuggestions

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core2.MoscowDate
import app.search.ProductSummary
import app.search.SearchCategory
import app.search.SuggestionsGroups
import app.search.toSearchHistoryItem
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import product.model.ProductCatalogDomain
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto
import search.PlatformSearchRepository
import search.ui.SearchEffect
import search.ui.SearchEvent
import search.ui.SearchSuggestionsState
import ui.BaseViewModel

/**
 * Search box with popular phrases, recent searches and suggestions that follow the typed text.
 * All state goes through the reducer; navigation leaves as SearchEffect single events.
 */
class SearchSuggestionsViewModel(
    savedState: SavedStateHandle,
    val reducer: SearchSuggestionsReducer,
    val searchRepository: PlatformSearchRepository,
) : BaseViewModel<SearchEffect>(savedState) {

    val state: StateFlow<SearchSuggestionsState> = reducer.stateFlow

    /** Raw text of every edit; ObserveQueryFlow keeps only queries of three characters or more. */
    val queryFlow = MutableStateFlow("")

    init {
        loadPopularPhrases()
        loadSearchHistory()
        observeQueryChanges()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeQueryChanges() {
        // transformLatest drops the reply to an older query once a newer one arrives.
        viewModelScope.launch {
            ObserveQueryFlow(queryFlow)
                .transformLatest { query -> searchFlow(this@SearchSuggestionsViewModel, this, query) }
                .collect { reducer.handle(SearchEvent.SearchResultLoaded(it as SuggestionsGroups)) }
        }
    }

    /** A failed request shows no suggestions rather than ending the query observation. */
    suspend fun loadSuggestions(query: String): SuggestionsGroups {
        reducer.handle(SearchEvent.SearchLoadingStarted)
        return runCatching { searchRepository.loadSearchSuggests(query) }.getOrDefault(SuggestionsGroups.EMPTY)
    }

    fun loadPopularPhrases() {
        viewModelScope.launch {
            reducer.handle(SearchEvent.PopularPhrasesLoadingStarted)
            runCatching { searchRepository.loadPopularSearchPhrases() }
                .onSuccess { reducer.handle(SearchEvent.PopularPhrasesLoaded(it)) }
                .onFailure { reducer.handle(SearchEvent.PopularPhrasesLoadingFailed) }
        }
    }

    fun loadSearchHistory() {
        viewModelScope.launch {
            val recent = searchRepository.localStorage.getRecent().subscribeOn(Schedulers.io()).await()
            val items = recent.mapNotNull { it.toSearchHistoryItem() }
            reducer.handle(SearchEvent.SearchHistoryLoaded(items))
        }
    }

    fun handleQueryChange(newQuery: TextFieldValue) {
        viewModelScope.launch(block = QueryChangeSuspendLambda(this, newQuery))
    }

    fun clearSearchHistory() {
        viewModelScope.launch {
            searchRepository.localStorage.clearAll().subscribeOn(Schedulers.io()).await()
            reducer.handle(SearchEvent.SearchHistoryLoaded(emptyList()))
        }
    }

    /** A popular phrase runs its search at once. */
    fun handleTextHintClick(hint: String) = runSearch(hint)

    fun handleTagClick(tag: String) = runSearch(tag)

    fun handleCategoryClick(category: SearchCategory) = openSitePath("catalog/" + category.slug)

    fun handleAuthorClick(author: ProductSummary) = openSitePath("author/" + author.slug)

    fun handleProductClick(product: ProductCatalogDomain) = openSitePath("product/${product.bkCode}-${product.bkId}/")

    /** Runs the search for the typed text; blank text does nothing. */
    fun navigateToSearchResult() = runSearch(state.value.query.text)

    /**
     * The query is saved to the recent searches (a query already there is re-stamped with the current
     * time, as SearchProductsRepository does), then the results screen opens.
     */
    fun runSearch(query: String) {
        val text = query.trim()
        if (text.isEmpty()) return
        viewModelScope.launch {
            val dao = searchRepository.localStorage
            val found = dao.searchByQuery(text).subscribeOn(Schedulers.io()).await().firstOrNull { it.id != null }
            val save = if (found != null) dao.update(SearchHistoryDto(found.id, found.query, MoscowDate.now()))
                else dao.insert(SearchHistoryDto(null, text, MoscowDate.now()))
            save.subscribeOn(Schedulers.io()).await()
            loadSearchHistory()
        }
        postSingleEvents(SearchEffect.RunSearch(text))
    }

    /** Site links are opened through the app's link routing. */
    fun openSitePath(path: String) {
        postSingleEvents(SearchEffect.OpenLink("https://www.bookshop.example/" + path))
    }
}
