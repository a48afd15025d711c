/*
 * Holds the state of a promo code check: the last backend result and whether a request is in
 * flight.
 */
package app.basket2

data class PromocodeState(
    val backendResult: PromocodeResult? = null,
    val isLoading: Boolean = false,
) {
    /**
     * True whenever nothing is loading and the result is not a success. This includes a null
     * result and PromocodeInitial, so a freshly built default state counts as rejected.
     */
    val isRejected: Boolean
        get() = !isLoading && backendResult !is PromocodeResult.PromocodeSuccess

    sealed class PromocodeResult {
        data class PromocodeSuccess(
            val acceptedPromocode: String, val isApplied: Boolean,
        ) : PromocodeResult()

        object PromocodeExpired : PromocodeResult()
        object PromocodeNotFound : PromocodeResult()
        object PromocodeInvalid : PromocodeResult()
        object PromocodeInitial : PromocodeResult()
    }
}
