package receiver

/** One-off events of the receiver form: back to the previous screen, or back to the checkout. */
sealed class SelectReceiverEvent {
    object NavigateBack : SelectReceiverEvent()
    object ReturnToCheckout : SelectReceiverEvent()
}
