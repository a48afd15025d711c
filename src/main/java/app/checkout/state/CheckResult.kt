package app.checkout.state

import app.delivery.DeliveryOption2

sealed class CheckResult {
    data class Checked(
        val deliveryInfo: DeliveryOption2
    ) : CheckResult()

    /**
     * reason defaults to CheckFailReason.UNKNOWN when none is given.
     */
    data class Failed(
        val reason: CheckFailReason = CheckFailReason.UNKNOWN
    ) : CheckResult()
}
