/*
 * Renders a row with the wishes label taking the spare width and, only when the wish text is
 * non-empty, a "count/300" counter whose colour depends on highlighted. The class is a composable
 * function object, so callers invoke it like a lambda.
 */
package app.about

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.certificate2.CertificateWishesUi
import compose.internal.erasedInvoke

internal class WishCountLabel(
    private val wishes: CertificateWishesUi, private val count: Int, private val highlighted: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        Row {
            Text(
                text = LocalAppStrings.current.wishesLabel, modifier = Modifier.weight(1f)
            )
            // Checks the annotated string's plain text, so an empty wish hides the counter while
            // the label still shows.
            if (wishes.text.annotatedString.text.isNotEmpty()) {
                Text(
                    text = "$count/300", color = if (highlighted) {
                        LocalAppColors.current.highlightColor
                    } else {
                        LocalAppColors.current.defaultColor
                    }
                )
            }
        }
    }

    /**
     * Passes composer and changed to erasedInvoke, which runs the composable invoke above.
     */
    fun invoke(composer: Any?, changed: Any?): Any? = erasedInvoke(composer, changed) { invoke() }
}
