/*
 * Keeps address suggestions in step with the text the user types. Text pushed into queryInput
 * passes through the pipeline in observeSearch. Blank text is dropped, the pipeline waits for 500
 * ms of quiet and skips a repeated query. It then dispatches Loading and asks the repository's API
 * for suggestions in the current region's city. The store receives Loaded with the results, or an
 * empty list after logging an error. setAddress is the single entry for new text, and init uses it
 * to prefill an address passed in the screen arguments.
 */
package ru.galtano.mobile.ui.featureScreens.selectaddress

import addressapi.AddressSuggestRequest
import addressrepo.AddressRepository
import addresssearch.AddressSearchStore
import addresssearch.SelectAddressScreenArgs
import addresssearchmodel.AddressSearchAction
import addresssearchmodel.AddressSearchEvent
import androidx.lifecycle.SavedStateHandle
import argsbundle.SavedStateArgsSource
import base.FragmentViewModel
import java.util.concurrent.TimeUnit
import logging.Logger
import rx.SubjectRelay
import screenargs.ArgsLazy
import textfield.InputValue
import textinput.inputValueOf

class SelectAddressViewModel(
    savedState: SavedStateHandle,
    val repository: AddressRepository,
    val dispatcher: AddressSearchStore,
) : FragmentViewModel<AddressSearchEvent>(savedState) {

    val queryInput = SubjectRelay<String>()

    val args: SelectAddressScreenArgs by ArgsLazy(SelectAddressScreenArgs::class, SavedStateArgsSource(this))

    /**
     * Rejects empty and whitespace-only text, so input such as "  " never triggers a suggest
     * request.
     */
    private object NonBlankPredicate : (String) -> Boolean {

        override fun invoke(text: String): Boolean = text.isBlank().not()
    }

    init {
        // Subscribing before the prefill lets the address from the arguments flow through the same
        // pipeline, so its suggestions load on open.
        observeSearch()

        if (args.selectAddressArgs.address.isNotEmpty()) {
            setAddress(inputValueOf(args.selectAddressArgs.address))
        }
    }

    /**
     * switchMap drops the response of an older query once a newer one arrives, so results shown
     * always match the latest text.
     */
    fun observeSearch() {
        queryInput
            .filter(NonBlankPredicate)
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext { dispatcher.dispatch(AddressSearchAction.Loading) }
            .switchMap { query ->
                repository.api
                    .suggest(AddressSuggestRequest(query, repository.regionProvider.current().cityId))
                    .asObservable()
            }
            .subscribe(
                { dispatcher.dispatch(AddressSearchAction.Loaded(it)) },
                { Logger.error(it); dispatcher.dispatch(AddressSearchAction.Loaded(emptyList())) }
            )
            .autoDispose()
    }

    fun setAddress(newValue: InputValue) {
        // An error ends the search subscription, so subscribe again before pushing the new query
        with(queryInput) {
            // The empty check keeps a second pipeline from stacking up, which would send each
            // query twice.
            if (subscribers.get().isEmpty()) observeSearch()
            onNext(newValue.content.text)
        }
        // Dispatched even for blank text, so the store sees every edit, including those that start
        // no search.
        dispatcher.dispatch(AddressSearchAction.InputChanged(newValue))
    }
}
