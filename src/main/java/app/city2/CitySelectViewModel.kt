package app.city2

import androidx.compose.ui.text.input.TextFieldValue
import app.city.platform.LocationRepository
import citysearch.PopularLocation
import app.city.toDomain
import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.domain.city.model.LocationType
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ui.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.TimeUnit

class CitySelectViewModel(
    savedStateHandle: SavedStateHandle,
    val store: CityViewModel,
    private val apiProvider: LocationRepository,
) : BaseViewModel<CitySelectState>(savedStateHandle) {

    /**
     * Holds the first successful load, so returning to the popular list later reuses it without
     * another request.
     */
    private var popularCities: List<PopularLocation>? = null
    private var searchDisposable: Disposable? = null

    private val queryRelay = PublishSubject.create<String>()

    init {
        subscribeToSearch()

        loadPopularCities()
    }

    private fun loadPopularCities() {
        val cities = popularCities

        if (cities != null) {
            store.onEvent(CitySearchState.PopularCitiesSucceed(cities))
        } else {
            subscribeSingle(
                apiProvider.getPopularCities("location")
                    .subscribeOn(Schedulers.io())
                    // Entries without a location, or whose location does not map, are dropped. Unknown
                    // types become UNKNOWN. Null data fails the stream.
                    .map { answer ->
                        answer.data!!.mapNotNull { dto ->
                            dto.location?.toDomain()?.let { domain ->
                                PopularLocation(LocationType.types[dto.type] ?: LocationType.UNKNOWN, dto.firstLetter.orEmpty(), domain)
                            }
                        }
                    },
                { loaded ->
                    popularCities = loaded
                    store.onEvent(CitySearchState.PopularCitiesSucceed(loaded))
                },
            )
        }
    }

    fun onQueryChanged(query: String) {

        val pattern = query.trim()

        // A trimmed query under MIN_QUERY_LEN characters (for example "a") brings back the popular
        // list, but only when search output is currently shown.
        if ((pattern.isBlank() || pattern.count() < MIN_QUERY_LEN) &&
            store.state.value.isSearchState
        ) {
            loadPopularCities()
        }

        // An error ends the stream and leaves it disposed, so the next query subscribes again.
        // This has to happen before onNext, because PublishSubject drops values that arrive with
        // no subscriber.
        if (searchDisposable == null || searchDisposable!!.isDisposed) {
            subscribeToSearch()
        }

        queryRelay.onNext(pattern)
    }

    fun onRequestChanged(newRequest: TextFieldValue) {
        val newQueryText = newRequest.annotatedString.text
        val oldQueryText = store.state.value.userSearchRequest.annotatedString.text

        // Cursor or selection moves keep the same text and start no search.
        if (newQueryText != oldQueryText) {
            onQueryChanged(newQueryText)
        }

        store.onEvent(CitySearchState.SearchRequestChanged(newRequest))
    }

    /** Saves the picked city; the fragment answers Idle with the "chosen" result and closes. */
    fun onCityClick(location: LocationDomain) {
        apiProvider.saveSelectedCity(location)
        postSingleEvents(CitySelectState.Idle.INSTANCE)
    }

    /** Repeats the current query (a short one brings back the popular list). */
    fun onErrorRefresh() {
        store.onEvent(CitySearchState.Retry)
        onQueryChanged(store.state.value.userSearchRequest.text)
    }

    fun onSearchFieldClear() = onRequestChanged(TextFieldValue())

    private fun subscribeToSearch() {
        // Debounce waits for a 500 ms pause in typing, and repeated queries are skipped. switchMap
        // drops the response to an older query once a newer one arrives, and a query shorter than
        // MIN_QUERY_LEN drops it at once and starts no search.
        searchDisposable = queryRelay
            .debounce(SEARCH_TIME_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .filter { query -> query.length >= MIN_QUERY_LEN }
            .doOnNext {
                store.onEvent(CitySearchState.Cleared)
            }
            .switchMap { query ->
                apiProvider.searchCities(query).toObservable()
                    .takeUntil(queryRelay.filter { it.length < MIN_QUERY_LEN })
                    .map { response ->
                        // An empty answer is shown as Empty, as DispatchLambda case 10 does.
                        val cities = response.data.mapNotNull { it.toDomain() }
                        if (cities.isEmpty()) CitySearchState.Empty else CitySearchState.SearchCitiesSucceed(cities, query)
                    }
            }
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    store.onEvent(event)
                },
                {
                    store.onEvent(CitySearchState.Failure)
                },
            )
            .also { addDisposable(it) }
    }

    companion object {
        private const val MIN_QUERY_LEN = 2
        private const val SEARCH_TIME_DEBOUNCE_MS = 500L
    }
}
