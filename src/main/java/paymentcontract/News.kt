package paymentcontract

/** One-off results of the payment store that the screen reacts to. */
sealed class News {
    class Error(val error: Throwable) : News()
}
