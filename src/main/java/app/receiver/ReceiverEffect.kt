package app.receiver

/**
 * One-off news of the receiver form: Submit closes the form, isChanged telling whether the
 * receiver was stored anew.
 */
sealed class ReceiverEffect {
    class Submit(val isChanged: Boolean) : ReceiverEffect()
}
