/*
 * Runs a card payment screen. It seeds the `CardPaymentStore` with the order from the screen args,
 * loads saved card tokens, and turns each load result into store actions and one-off
 * `CardPaymentEvents`. Back handling first tries to leave edit mode; outside edit mode it closes
 * toward the screen named in the args.
 */
package ru.galtano.mobile.ui.featureScreens.cardpaymentv2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import cardmappers.SavedCardTokensMapper

import cardpaymentfeature.CardPaymentScreenArgs

import cardpaymentv2model.CardItem
import cardpaymentv2model.CardPaymentAction
import cardpaymentv2model.CardPaymentEvent

import cards.CardsRepository

import cardsremote.ErrorConverter

import errorreporting.ErrorReporter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import navargs.ArgsLazy

import operators.ObservableResultMap

import paymentstore.CardPaymentStore

import resultmappers.ResultMapper

import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import app.errors.ParsedError

import rxutils.asResult

import tracking.EventTracker

import utils.ArgsBundleProvider
import app.core2.ResultState

import viewmodel.FragmentViewModel

public class CardPaymentViewModelV2(
    savedStateHandle: SavedStateHandle,
    private val store: CardPaymentStore,
    private val cardsRepository: CardsRepository,
    private val eventTracker: EventTracker
) : FragmentViewModel<CardPaymentEvent>(savedStateHandle) {

    /**
     * Args are read from this view model's saved state; the first read happens in `init`.
     */
    private val stateLazy: ArgsLazy<CardPaymentScreenArgs> =
        ArgsLazy(CardPaymentScreenArgs::class, ArgsBundleProvider(this))

    /**
     * Sent as `isBackCallback` with the result when leaving toward checkout; it starts false.
     */
    private var isSaved: Boolean = false

    /**
     * The order is dispatched before loading begins, so the store already has it when cards
     * arrive.
     */
    init {
        store.dispatch(CardPaymentAction.SetOrder(stateLazy.value.args.order))

        loadSavedCards()
    }

    /**
     * Calls [handleBack] after a two-second delay
     */
    public fun backWithDelay() {
        // Runs in `viewModelScope`, so the delay and the back call are cancelled if the view model
        // is cleared within the two seconds.
        viewModelScope.launch {
            delay(2000)
            handleBack()
        }
    }

    public fun handleBack() {
        if (store.state.value.isEditMode) {
            setAllSelected(false)
        } else {
            when (stateLazy.value.args.from) {
                CardPaymentArgs.FROM.ORDERS -> sendEvents(CardPaymentEvent.CloseToOrders)
                CardPaymentArgs.FROM.CHECKOUT -> {
                    // `ShowResult` is sent before `Close`, so the result event is queued ahead of
                    // the close.
                    sendEvents(CardPaymentEvent.ShowResult(isBackCallback = isSaved))
                    sendEvents(CardPaymentEvent.Close)
                }
            }
        }
    }

    public fun setAllSelected(isSelected: Boolean) {
        // Deselecting is skipped while any card is selected; only selecting all, or deselecting
        // when nothing is selected, reaches the store.
        if (isSelected.not() && store.state.value.cards.any { it.isSelected }) return

        store.dispatch(CardPaymentAction.SetAllSelected(isSelected))
    }

    public fun loadSavedCards() {
        val dataSource = cardsRepository.remoteDataSource
        val savedCards = dataSource.request(dataSource.api.getSavedCardTokens(), SavedCardTokensMapper.INSTANCE)
            .asResult()
        val errorMapper = ResultMapper(20, ErrorConverter.INSTANCE)

        // Loading shows the spinner. Failure reports the error, empties the card list and sends a
        // load-error event. Success replaces the list with the mapped cards.
        observe(ObservableResultMap(savedCards, errorMapper)) { result ->
            if (result is ResultState.Loading) {
                // Обрабатыаем обновление

                store.dispatch(CardPaymentAction.ShowLoading)
            } else if (result is ResultState.Failure) {
            }

            if (result is ResultState.Failure) {
                ErrorReporter.report(result.error as ParsedError)

                // An empty list ensures no cards from an earlier load remain after a failed one.
                store.dispatch(CardPaymentAction.SetCards(emptyList()))

                sendEvents(CardPaymentEvent.ShowLoadingError)
            } else if (result is ResultState.Success) {
                // Each card becomes a `CardItem` with a flag that is true when its id is null, and
                // false as the third argument.
                val uiModel = result.data.map { card ->
                    CardItem(card, card.id == null, false)
                }

                store.dispatch(CardPaymentAction.SetCards(uiModel))
            }
        }
    }
}
