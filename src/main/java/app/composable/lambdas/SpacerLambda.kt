/*
 * One class plays two roles chosen by kind. Kind 0 returns its Modifier argument with a no-op
 * clickableWithInteraction added, and any other kind emits a 20 dp spacer and returns Unit.
 */
package app.composable.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.extensions.clickableWithInteraction

internal class SpacerLambda(private val kind: Int) : @Composable (Any) -> Any {
    @Composable
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind 0 gets anything but a Modifier.
                val modifier = p1 as Modifier
                val rememberedValue: () -> Unit = remember { {} }
                return modifier.clickableWithInteraction(onClick = rememberedValue)
            }

            else -> {
                Spacer(Modifier.height(20.dp))
                return Unit
            }
        }
    }
}
