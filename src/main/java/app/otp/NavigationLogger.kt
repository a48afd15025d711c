/*
 * Implements a two-argument function whose behaviour is picked by the integer given to the
 * constructor, so one class stands in for several lambdas. Cases 1, 2, 3 and 6 treat the arguments
 * as a Compose composer and its change flags, and emit UI through runComposable. Cases 0, 4 and 5
 * only check the argument types, and any other number forwards to an IntrinsicMeasurable.
 */
package app.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.forms.FormField
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.Typography

class ParallelDownloadImpl(@JvmField val delegateBridge: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        // delegateBridge is a val, so an instance always takes the same branch on every call.
        when (delegateBridge) {
            0 -> {
                // These casts throw ClassCastException on other argument types; the result is 0f
                // whatever the inputs are.
                first as Float
                second as Float
                return 0f
            }
            1 -> {
                // The first argument must be the Composer and the second an Int of change flags,
                // or the casts in runComposable fail.
                runComposable(first, second) {
                    Text(text = LocalAppStrings.current.labelText)
                }
                return Unit
            }
            2 -> {
                runComposable(first, second) {}
                return Unit
            }
            3 -> {
                runComposable(first, second) {
                    Text(
                        text = LocalAppStrings.current.captionText,
                        color = LocalAppColors.current.textSecondary,
                        style = Typography.labelStyle,
                    )
                }
                return Unit
            }
            4 -> {
                first as Int
                second as Int
                return Unit
            }
            5 -> {
                first as FormField
                second as TextFieldValue
                return Unit
            }
            6 -> {
                runComposable(first, second) {
                    val tint = LocalAppColors.current.iconTint
                    val painter = painterResource(2131231129)
                    val background = LocalAppColors.current.iconBackground
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.background(background, CircleShape).padding(4.dp),
                        tint = tint,
                    )
                }
                return Unit
            }
            else -> {
                // Reached for any value other than 0 to 6, negative ones included; the Int goes to
                // x and its result is returned unchanged.
                val intrinsicMeasurable = first as IntrinsicMeasurable
                val size = second as Int
                return intrinsicMeasurable.x(size)
            }
        }
    }

    // A composable lambda compiles to a (Composer, Int) function, so the composer and its flags are passed straight on
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
