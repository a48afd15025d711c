/*
 * Packs two unrelated actions into one function object. classId 0 logs a "form_button" Firebase
 * event through the tracker, and 1 hands a payment card to a selection callback. The second
 * constructor stores the callback in owner and the card in strategy, so the untyped fields are
 * read back with casts that depend on classId.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.selectpayment.PaymentMethod

/** Runs one of two actions; [classId] selects which one. */
class FormButtonAction : () -> Unit {
    private val boxPosition: Boolean
    private val classId: Int
    private val strategy: Any
    private val owner: Any

    internal constructor(owner: AnalyticsTracker, strategy: String, boxPosition: Boolean) {
        this.classId = 0
        this.owner = owner
        this.strategy = strategy
        this.boxPosition = boxPosition
    }

    internal constructor(
        boxPosition: Boolean,
        onCardSelected: (PaymentMethod.Card2) -> Unit,
        card: PaymentMethod.Card2,
    ) {
        this.classId = 1
        this.owner = onCardSelected
        this.boxPosition = boxPosition
        this.strategy = card
    }

    override fun invoke() {
        if (this.classId != 0) {
            // With classId 1, the callback fires only when boxPosition is true. When it is false,
            // the action does nothing.
            if (this.boxPosition) {
                (this.owner as (PaymentMethod.Card2) -> Unit).invoke(this.strategy as PaymentMethod.Card2)
                return
            }
            return
        }
        val firebaseLogger: FirebaseAnalyticsLogger = (this.owner as AnalyticsTracker).firebaseLogger
        // A true boxPosition reports "get_code", and false reports "got_code".
        val str: String = if (this.boxPosition) "get_code" else "got_code"
        val bundle = bundleOf(
            Pair<String, String>("button_name", str),
            Pair<String, String>("strategy", this.strategy as String)
        )
        firebaseLogger.logEvent(bundle, "form_button")
    }
}
