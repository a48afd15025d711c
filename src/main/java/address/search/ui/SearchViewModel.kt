/*
 * Turns text typed into an address field into address suggestions and passes the user's choice
 * back to the screen that opened the search. updateQuery pushes each text into a subject and
 * reports the raw change at once. A subscribed pipeline drops empty text, waits for a pause in
 * typing, skips repeated queries and asks the suggestion interactor, reporting Idle before each
 * search and the loaded suggestions after it. init sets up the pipeline before sending any query
 * taken from the navigation arguments, because the subject does not keep values sent while nothing
 * is subscribed.
 */
package address.search.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.addresssearch.AddressSearchState
import app.addresssearch.SelectAddressState
import app.core2.ArgsBundleProvider
import androidx.navigation.NavArgsLazy as LazyArgs
import app.interactors.AddressSuggestionInteractor
import ru.galtano.mobile.ui.featureScreens.selectaddress.SelectAddressFragmentArgs
import app.ui.extensions.toSpan
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressResult
import ui.BaseViewModel

class SearchViewModel(
    savedState: SavedStateHandle,
    val repository: AddressSuggestionInteractor,
    val eventSink: AddressSearchViewModel
) : BaseViewModel<SelectAddressState>(savedState) {
    
    /**
     * A PublishSubject only delivers to current subscribers, so text sent while no pipeline is
     * subscribed is lost.
     */
    val queryRelay = PublishSubject.create<String>()
    
    val stateHolder = LazyArgs(SelectAddressFragmentArgs::class, ArgsBundleProvider(this))
    
    init {
        
        // Subscribing before the initial query is sent means that query reaches the pipeline.
        subscribeQueries()
        
        val initialQuery = stateHolder.value.selectAddressArgs.query
        // A non-empty query from the navigation arguments goes through the same path as typed
        // text.
        if (initialQuery.isNotEmpty()) {
            updateQuery(initialQuery.toSpan())
        }
    }
    
    /**
     * The debounce keeps only text that has stayed unchanged for 500 ms. distinctUntilChanged then
     * drops a query equal to the last one let through, and switchMap discards the result of an
     * earlier search still running when a new query arrives. An error ends the subscription, which
     * leaves the subject with no observers.
     */
    fun subscribeQueries() {
        val disposable = queryRelay
            .filter { it.isNotEmpty() }
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext { query: String -> eventSink.onEvent(AddressSearchState.Idle) }
            .switchMap { query: String ->
                
                repository.searchAddresses(query).toObservable()
            }
            .subscribe({ eventSink.onEvent(AddressSearchState.SuggestionsLoaded(it)) }, {
                
            })
        
        // The subscription is registered with the base class, whose code decides when it is
        // disposed.
        addDisposable(disposable)
    }
    
    fun updateQuery(newValue: TextFieldValue) {
        // Resubscribe when nothing observes the query stream any more
        if (!queryRelay.hasObservers()) {
            subscribeQueries()
        }
        // The text goes into the pipeline, while the QueryChanged event carries the full field
        // value right away, even when the text is empty and the pipeline drops it.
        queryRelay.onNext(newValue.text)
        eventSink.onEvent(AddressSearchState.QueryChanged(newQuery = newValue))
    }

    /** Hands the chosen suggestion back to the screen that opened the search. */
    fun onSuggestionClick(address: AddressDomain) {
        // The origin marker from the navigation arguments is sent back with the chosen address, so
        // the opening screen gets both in one result.
        postSingleEvents(SelectAddressState.Selected(SelectAddressResult(stateHolder.value.selectAddressArgs.from, address)))
    }
    
}
