/*
 * Logs a certificates_paid Firebase event when invoked, putting the order id, the price as a
 * decimal string and a fixed payment type into one bundle.
 */
package app.analytics

import android.os.Bundle
import app.shared.MiscUtils

class CertificatesPaidEvent(
    private val components: AnalyticsTracker,
    private val orderId: String,
    private val price: Int
) : () -> Unit {

    override fun invoke() {
        val firebaseLogger = components.firebaseLogger
        val bundle = Bundle().apply {
            MiscUtils.putNonEmptyString("id", orderId, this)
            MiscUtils.putNonEmptyString("price", price.toString(), this)
            MiscUtils.putNonEmptyString("payment_type", "quasavia", this)
        }

        firebaseLogger.logEvent(bundle, "certificates_paid")
    }
}
