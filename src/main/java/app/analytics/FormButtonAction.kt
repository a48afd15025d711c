package app.analytics

import androidx.core.os.bundleOf

/** Logs the "form_button" analytics event (case 0; the card-click case moved into PaymentMethodItem). */
class FormButtonAction : () -> Unit {
    private val boxPosition: Boolean
    private val classId: Int
    private val strategy: Any
    private val owner: Any

    /**
     * Builds case 0: owner is the tracker, strategy a String, and boxPosition picks the button
     * name.
     */
    internal constructor(owner: AnalyticsTracker, strategy: String, boxPosition: Boolean) {
        this.classId = 0
        this.owner = owner
        this.strategy = strategy
        this.boxPosition = boxPosition
    }

    override fun invoke() {
        val firebaseLogger: FirebaseAnalyticsLogger = (this.owner as AnalyticsTracker).firebaseLogger
        // true logs "get_code", false logs "got_code".
        val str: String = if (this.boxPosition) "get_code" else "got_code"
        val bundle = bundleOf(
            Pair<String, String>("button_name", str),
            Pair<String, String>("strategy", this.strategy as String)
        )
        firebaseLogger.logEvent(bundle, "form_button")
    }
}
