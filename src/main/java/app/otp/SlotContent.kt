package app.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.Divider
import app.ui.sizing.AppColors
import app.ui.sizing.DefaultCache
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Composable function object shared by three lambdas; [kind] selects the behaviour:
 *
 *  - 0: lazy list item that shows the optional composable in [content];
 *  - 1: lazy list item that shows a divider built on the modifier in [content];
 *  - any other value: makes the receiver modifier clickable with the callback in [content].
 */
class SlotContent(
    /** The composable content or configuration payload. */
    val content: Any?,
    /** Selects which behaviour is executed. */
    val kind: Int
) : @Composable (Any?) -> Any? {
    @Composable
    override fun invoke(
        p1: Any?
    ): Any? {
        when (kind) {
            0 -> {
                // Null content draws nothing.
                val composable = content as (@Composable () -> Unit)?
                composable?.invoke()
            }

            1 -> {
                val modifier = (content as Modifier).padding(horizontal = 0.dp, vertical = 28.dp)
                // The divider colour comes from the AppColors of the current composition.
                val appColors: AppColors = DefaultCache.cache.current as AppColors
                Divider(modifier, color = appColors.dividerColor)
            }

            else -> {
                val e2 = p1 as Modifier
                val m2 = content as () -> Unit
                // Because of remember(m2), the wrapper lambda stays the same across recompositions
                // until m2 changes.
                return e2.clickable(onClick = remember(m2) { { m2() } })
            }
        }

        // Kinds 0 and 1 only emit UI and return Unit, and only the clickable branch returns a
        // Modifier.
        return Unit
    }
}
