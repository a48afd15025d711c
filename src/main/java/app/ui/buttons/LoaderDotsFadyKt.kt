/*
 * Draws a row of round dots whose alpha values pulse one after another as a loading indicator.
 * Each dot owns a remembered Animatable that starts at minAlpha and a DotFadeCoroutine started
 * from a LaunchedEffect. Reading alpha.value during composition redraws the dot on each frame of
 * its fade.
 */
package app.ui.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoaderDotsFady(
    modifier: Modifier = Modifier,
    width: Float,
    color: Color,
    durationMillis: Int = 600,
    minAlpha: Float = 0.2f,
    maxAlpha: Float = 1f,
    dotCount: Int = 3,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (i in 1..dotCount) {
            // remember inside the loop is tied to the iteration's position, so each dot keeps its
            // own Animatable across recompositions.
            val alpha = remember { Animatable(minAlpha) }

            // Keyed on Unit, the effect starts once per dot and is cancelled, with its fade, when
            // the dot leaves composition; later parameter changes do not reach a running fade.
            LaunchedEffect(Unit) {
                DotFadeCoroutine(
                    alpha = alpha,
                    durationMillis = durationMillis,
                    dotCount = dotCount,
                    dotIndex = i,
                    maxAlpha = maxAlpha
                ).apply {
                    this@apply.scope = this@LaunchedEffect
                    invoke()
                }
            }

            Spacer(
                modifier = Modifier
                    .size(width.dp)
                    .alpha(alpha.value)
                    .background(color, CircleShape),
            )
            // Dots sit 8 dp apart, with no gap after the last one.
            if (i != dotCount) Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
