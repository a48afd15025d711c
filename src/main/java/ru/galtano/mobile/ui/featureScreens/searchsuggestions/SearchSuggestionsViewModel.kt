/*
 * Drives a search-suggestions screen: typed text goes through a debounced stream that fetches
 * suggestions, and submitting a query loads matching products and emits an event to open search
 * results. Every result and state change goes to the store by dispatching actions, and the store's
 * text field is the source the submit path reads. Search history and popular phrases are
 * subscribed once at creation, together with the query stream.
 */
package ru.galtano.mobile.ui.featureScreens.searchsuggestions

import androidx.lifecycle.SavedStateHandle
import base.FragmentViewModel
import core.LoadResult
import e2.f0_2
import java.util.concurrent.TimeUnit
import search.SearchRepository
import suggestions.SuggestionsAction
import suggestions.SuggestionsEvent
import suggestionsmodel.SuggestionsContent
import suggestionsstore.PopularPhrasesLoaded
import suggestionsstore.SearchHistoryLoaded
import suggestionsstore.SearchSuggestionsStore

class SearchSuggestionsViewModel(
    savedState: SavedStateHandle,
    val store: SearchSuggestionsStore,
    val searchRepository: SearchRepository,
    ) : FragmentViewModel<SuggestionsEvent>(savedState){

    val queryText = fm.b_2<String>()

    init {
        observeQueryChanges()

        observe(searchRepository.getSearchHistory(), SearchHistoryLoaded(this))
        observe(searchRepository.getPopularPhrases(), PopularPhrasesLoaded(this))
    }

    fun requestSuggestions() {
        val oldQuery = store.state.value.textField.a_6.a

        // Trimming means a query such as " a " (trimmed length 1) does nothing, while "ab"
        // proceeds.
        if (oldQuery.trim().length > 1) {
            val newQuery = store.state.value.textField.a_6.a
            // Only a successful result updates the store; loading and error results are ignored.
            observe(
                searchRepository.findProducts(newQuery)
            ) {
                when(it) {
                    is LoadResult.Loading -> {}
                    is LoadResult.Error -> {}
                    is LoadResult.Success -> {
                        store.dispatch(SuggestionsAction.SetProducts(it.data))
                    }
                }
            }

            // Emitted straight away, without waiting for the product lookup above to finish.
            emit(SuggestionsEvent.OpenSearchResult(store.state.value.textField.a_6.a))
        }
    }

    fun observeQueryChanges() {
        queryText
            .distinctUntilChanged()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .filter { !it.isBlank() && it.length >= 2 }
            .doOnNext { q ->
                store.dispatch(SuggestionsAction.ShowLoading)
            }
            .switchMap { query ->
                searchRepository.getSearchSuggestions(query)
                    .toObservable()
            }
            .subscribe(
                {
                    store.dispatch(SuggestionsAction.SetSuggestions(it))
                },
                {
                    f00.a_2.b(it)
                    store.dispatch(SuggestionsAction.SetSuggestions(SuggestionsContent.EMPTY))
                }
            )
            .autoDispose()
    }

    fun onQueryChanged(newQuery: f0_2) {
        // No subscribers left on the query subject: start observing it again
        if (queryText.a.get().isEmpty()) {
            observeQueryChanges()
        }
        queryText.onNext(newQuery.a_6.a)
        store.dispatch(SuggestionsAction.QueryChanged(newQuery))

        // Empty text never passes the filter, so suggestions are cleared here directly.
        if (newQuery.a_6.a.isEmpty()) {
            store.dispatch(SuggestionsAction.SetSuggestions(SuggestionsContent.EMPTY))
        }
    }
}
