/*
 * A no-argument function object whose invoke logs one of two Firebase events, chosen by mode. Mode
 * 0 sends click_edition with firstValue as item_id and secondValue as card. Any other mode sends
 * apply_certificate with firstValue as the certificate number.
 */
package app.analytics

import androidx.core.os.bundleOf

class EditionOrCertificateAction(
    val mode: Int,
    val analytics: AnalyticsTracker,
    val firstValue: String,
    val secondValue: String,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 ->
                analytics.firebaseLogger.run {
                    logEvent(
                        bundleOf(
                            "item_id" to firstValue,
                            "card" to secondValue,
                            "item_list_name" to "product",
                        ),
                        eventName = "click_edition"
                    )
                }
            else ->
                analytics.firebaseLogger.run {
                    // Any nonzero mode reaches this branch, and success is always sent as the
                    // fixed string "true".
                    logEvent(
                        bundleOf(
                            "certificate_number" to firstValue,
                            "success" to "true",
                        ),
                        eventName = "apply_certificate",
                    )
                }
        }
    }
}
