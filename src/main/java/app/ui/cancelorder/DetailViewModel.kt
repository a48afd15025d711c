package app.ui.cancelorder

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.cancel.CancelResult
import app.cancel.DetailEvent
import ui.BaseViewModel

class DetailViewModel(savedState: SavedStateHandle, val eventHandler: EventStateHolder) : BaseViewModel<CancelResult>(savedState) {
    init {
        val args by NavArgsLazy(CancelOrderFragmentArgs::class) { argsBundle() }
        // args is read from argsBundle() here, on first use. The state's orderPrice is set once
        // for each view model instance.
        eventHandler.handle(DetailEvent.OrderPriceChanged(args.order.price))
    }
}
