package address.search.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.addresssearch.AddressSearchState
import app.addresssearch.SelectAddressState
import app.core2.ArgsBundleProvider
import app.navargs.LazyArgs
import app.rx.PublishChannel
import app.ui.extensions.PhoneUtils
import java.util.concurrent.TimeUnit
import parcel2.ElkSubtype
import ui.BaseViewModel

class SearchViewModel(
    savedState: SavedStateHandle,
    val repository: ElkSubtype,
    val eventSink: AddressSearchViewModel
) : BaseViewModel<SelectAddressState>(savedState) {
    
    /**
     * Carries raw query text into the search pipeline.
     */
    val queryRelay = PublishChannel<String>()
    
    val stateHolder = LazyArgs(AddressSearchArgs::class, ArgsBundleProvider(this))
    
    init {
        
        subscribeQueries()
        
        val initialQuery = stateHolder.value.searchArgs.query
        // The argument query is applied only when it is not empty.
        if (initialQuery.isNotEmpty()) {
            updateQuery(PhoneUtils.toSpan(initialQuery))
        }
    }
    
    fun subscribeQueries() {
        // Empty text is dropped, input is debounced by 500 ms and repeats are skipped. switchMap
        // abandons an unfinished search when a newer query arrives.
        val disposable = queryRelay
            .filter { it.isNotEmpty() }
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext { query: String -> eventSink.onEvent(AddressSearchState.Idle) }
            .switchMap { query: String ->
                
                repository.searchAddresses(query).toObservable()
            }
            .subscribe({}, {
                
            })
        
        addDisposable(disposable)
    }
    
    fun updateQuery(newValue: TextFieldValue) {
        // Resubscribe when nothing observes the query stream any more
        if (queryRelay.observers.get().isEmpty()) {
            subscribeQueries()
        }
        queryRelay.onNext(newValue.text)
        eventSink.onEvent(AddressSearchState.QueryChanged(text = newValue))
    }
    
}
