package app.ui.cancelorder

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.cancel.CancelReason
import app.cancel.CancelResult
import app.cancel.DetailEvent
import ui.BaseViewModel

class DetailViewModel(savedState: SavedStateHandle, val eventHandler: EventStateHolder) : BaseViewModel<CancelResult>(savedState) {
    init {
        val args by NavArgsLazy(CancelOrderFragmentArgs::class) { argsBundle() }
        // args is read from argsBundle() here, on first use. The state's orderPrice is set once
        // for each view model instance.
        eventHandler.handle(DetailEvent.OrderPriceChanged(args.data.price))
    }

    /** The navigation arguments, which the fragment's view-model factory puts into savedState. */
    private fun argsBundle() = bundleOf(*savedState.keys().map { it to savedState.get<Any>(it) }.toTypedArray())

    /** Selects [reason] and unselects every other one. */
    fun handleReasonClick(reason: CancelReason) {
        eventHandler.handle(DetailEvent.ReasonsSelected(
            eventHandler.state.value.reasons.map { it.withSelected(it::class == reason::class) }
        ))
    }

    fun handleAnotherReasonTextChanged(text: TextFieldValue) {
        eventHandler.handle(DetailEvent.ReasonsSelected(
            eventHandler.state.value.reasons.map { if (it is CancelReason.AnotherReason) it.copy(reasonText = text) else it }
        ))
    }

    /** Hands the chosen reason back to the order screen, which sends the cancellation. */
    fun cancelOrder(reason: String) {
        postSingleEvents(CancelResult.Rejected(reason))
    }
}
