/*
 * Drives a city picker that shows popular cities, cached after the first successful load, and runs
 * a debounced search as the user types. Query text flows from newRequest into search, which pushes
 * it into a subject. subscribeToCities turns that subject into repository searches and store
 * actions. The store holds the query and searching state, and the result handler rereads that
 * query before deciding what to show.
 */
package ru.galtano.mobile.ui.featureScreens.city

import androidx.lifecycle.SavedStateHandle
import cityinteractor.CitySearchInteractor
import citymodels.City
import common.LoadResult
import app.errors.ParsedError
import logging.Logger as ErrorLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import rxsubject.EventSubject
import textinput.QueryInput
import viewmodels.BaseViewModel
import java.util.concurrent.TimeUnit

internal class CitySelectViewModel(
    savedStateHandle: SavedStateHandle,
    private val store: CitySelectStore,
    private val repository: CitySearchInteractor,
) : BaseViewModel<CitySelectNavigation>(savedStateHandle) {

    /**
     * Popular-city cache. It stays null until a load succeeds, so a failed load is retried on the
     * next call.
     */
    private var cities: List<City>? = null
    /**
     * Handle of the search pipeline; search checks it and resubscribes when it is missing or
     * disposed.
     */
    private var searchDisposable: Disposable? = null

    private val querySubject = EventSubject<String>()

    init {
        subscribeToCities()
        loadPopularCities()
    }

    /**
     * Serves cached cities immediately. Otherwise it loads them and dispatches only on success,
     * ignoring other results.
     */
    fun loadPopularCities() {
        val cities = this.cities
        if (cities != null) store.dispatch(CitySelectAction.ShowPopularCities(cities)) else {
            subscribeSingle(repository.getPopularCities()) { result ->
                if (result is LoadResult.Success) {
                    this.cities = result.value
                    store.dispatch(CitySelectAction.ShowPopularCities(result.value))
                }
            }
        }
    }

    fun newRequest(newRequest: QueryInput) {
        val data = newRequest.content
        val oldData = store.state.value.query.content
        // Search runs only when the text changes, and before QueryChanged is dispatched, so the
        // store still holds the old query at this point. The debounce lets the store update before
        // results are checked against it.
        if (data.text != oldData.text) search(data.text)
        store.dispatch(CitySelectAction.QueryChanged(newRequest))
    }

    fun search(query: String) {
        val text = query.trim()
        // Dropping below two characters during a search, for example from "Mo" to "M", brings the
        // popular list back.
        if ((text.isBlank() || text.length < 2) && store.state.value.isSearching) loadPopularCities()
        if (searchDisposable?.isDisposed ?: true) subscribeToCities()
        querySubject.onNext(text)
    }

    /**
     * Waits for 500 ms of quiet, skips repeated queries and those under two characters, and marks
     * the search as started. switchMap drops a pending search when a newer query arrives.
     */
    fun subscribeToCities() {
        searchDisposable = subscribeFlowable(
            querySubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .filter { !it.isBlank() && it.length >= 2 }
                .doOnNext { store.dispatch(CitySelectAction.SearchStarted) }
                .switchMap { query ->
                    repository.searchCities(query)
                        .toObservable()
                }
                .toFlowable(BackpressureStrategy.BUFFER)
        ) { result ->
            if (result !is LoadResult.Loading && result !is LoadResult.Failure) {
                // Success results are shown only if the current store query still has two or more
                // characters; otherwise QueryTooShort is dispatched. An empty city list becomes
                // NothingFound.
                if (result is LoadResult.Success) {
                    val response = result.value
                    val data = store.state.value.query.content
                    if (!data.text.isBlank() && data.text.length >= 2) {
                        if (response.cities.isNotEmpty()) store.dispatch(
                            CitySelectAction.ShowFoundCities(
                                response.cities,
                                response.query,
                            )
                        ) else store.dispatch(CitySelectAction.NothingFound)
                    } else store.dispatch(CitySelectAction.QueryTooShort)
                }
            }
            // Failures are logged and reported to the store. Loading results fall through both
            // branches and do nothing.
            if (result !is LoadResult.Loading && result is LoadResult.Failure) {
                ErrorLogger.log(result.error as ParsedError)
                store.dispatch(CitySelectAction.SearchCitiesError)
            }
        }
    }
}
