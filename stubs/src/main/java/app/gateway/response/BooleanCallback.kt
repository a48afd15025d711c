package app.gateway.response

/** Answers whether an operation was accepted by the service. */
fun interface BooleanCallback {
    fun invoke(accepted: Boolean)
}
