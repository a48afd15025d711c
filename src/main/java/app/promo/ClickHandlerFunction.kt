/*
 * Wraps a handler and, depending on kind, casts or filters the argument before forwarding it.
 */
package app.promo

import androidx.compose.ui.text.input.TextFieldValue
import app.dashboard.model.PromoEntry

class ClickHandlerFunction(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handler(p1 as PromoEntry)
            // Kind 1 forwards only all-digit text: "123" and empty text pass, while "12a" is
            // dropped.
            1 -> if ((p1 as TextFieldValue).text.all { it.isDigit() }) handler(p1)
            else -> handler(p1)
        }
    }
}
