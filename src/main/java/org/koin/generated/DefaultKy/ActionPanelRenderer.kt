/*
 * Draws a centred horizontal row of square dots, one per page. The dot whose index equals
 * currentElement() gets a colour different from the rest, and each colour change is animated.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

@Composable
fun PageIndicator(
    size: () -> Int, currentElement: () -> Int, modifier: Modifier = Modifier
) {
    Row(
        modifier = androidx.compose.foundation.layout.g_2.u(modifier, 3),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size() and currentElement() are read on each recomposition, and a size of zero or less
        // gives an empty row. For example, size() = 3 and currentElement() = 1 give dots 0, 1 and
        // 2, with only dot 1 in the highlight colour.
        repeat(size()) { i ->
            // The colours of the current and the other dots swap with the theme
            val color = animateColorAsState(
                targetValue = if (isDarkTheme()) {
                    if (currentElement() == i) s0.v_2.e else s0.v_2.d
                } else if (currentElement() == i) s0.v_2.d else s0.v_2.e,
                label = "color"
            )
            Box(
                modifier = com.google.android.gms.internal.measurement.j0_2.j(
                    Modifier.padding(horizontal = Dimens.spacing),
                    J.f_2.a
                )
                    .drawBehind {
                        // color.value is read inside the draw lambda, so each animation frame is
                        // picked up while drawing and the row does not need to recompose.
                        drawRect(color = color.value)
                    }
                    .size(Dimens.dotSize)
            )
        }
    }
}
