package app.cancel

/** State changes of the cancel-order screen, handled by EventStateHolder. */
sealed class DetailEvent {
    data class OrderPriceChanged(val price: Int) : DetailEvent()
    data class ReasonsSelected(val reasons: List<CancelReason>) : DetailEvent()
}
