/*
 * Runs the first-version card payment screen: on creation it hands the order from the screen
 * arguments to the coordinator, and proceed later sends closing events chosen by where the screen
 * was opened from.
 */
package ru.galtano.mobile.ui.featureScreens.cardpayment

import androidx.lifecycle.SavedStateHandle

import cardpaymentfeature.CardPaymentCoordinator
import cardpaymentfeature.CardPaymentScreenArgs

import cardpaymentmodel.CardPaymentAction
import cardpaymentmodel.CardPaymentEvent

import cards.CardsRepository

import navargs.ArgsLazy

import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs

import tracking.EventTracker

import utils.ArgsBundleProvider

import viewmodel.FragmentViewModel

public class CardPaymentViewModel(
    savedState: SavedStateHandle,
    private val coordinator: CardPaymentCoordinator,
    private val cardRepository: CardsRepository,
    private val eventTracker: EventTracker
) : FragmentViewModel<CardPaymentEvent>(savedState) {
    /**
     * Reads the screen arguments lazily from this view model's argument bundle; it is declared
     * before init, which reads it, because Kotlin runs initializers in declaration order.
     */
    private val stateLazy: ArgsLazy<CardPaymentScreenArgs> =
        ArgsLazy(CardPaymentScreenArgs::class, ArgsBundleProvider(this))

    private var isSaved: Boolean = false

    init {
        coordinator.dispatch(CardPaymentAction.SetOrder(stateLazy.value.args.order))
    }

    public fun proceed() {
        // From checkout the result is shown and then the screen closes; from orders it closes back
        // to orders; any other origin sends nothing.
        when (stateLazy.value.args.from) {
            CardPaymentArgs.FROM.CHECKOUT -> {
                sendEvents(CardPaymentEvent.ShowResult(isBackCallback = isSaved))
                sendEvents(CardPaymentEvent.Close)
            }
            CardPaymentArgs.FROM.ORDERS -> {
                sendEvents(CardPaymentEvent.CloseToOrders)
            }
        }
    }
}
