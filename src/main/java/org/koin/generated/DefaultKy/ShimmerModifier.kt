/*
 * Builds a modifier that paints a diagonal gradient band sweeping across the element without end.
 * The gradient's colours follow the dark or light theme. The element's measured size drives how
 * far the band travels.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

internal fun Modifier.shimmerModifier(): Modifier = composed {
    // Starts at zero, so until the first measurement the animation runs from 0 to 0 and the
    // gradient stays still.
    var boxSize by remember { mutableStateOf(IntSize.Zero) }

    // Shimmer animation
    val shimmerColors = listOf(
        Color(
            if (isDarkTheme()) 0xFF3A3A3A else 0xFFE0E7EE,
        ),
        Color(
            if (isDarkTheme()) 0xFF1E1E1E else 0xFFFFFFFF,
        ),
        Color(
            if (isDarkTheme()) 0xFF3A3A3A else 0xFFE0E7EE,
        ),
    )

    // Runs from minus two widths to plus two widths every 2000 ms and restarts each time. For
    // example, width 100 sweeps x from -200 to 200.
    val transition = rememberInfiniteTransition(label = "transitionOfShimmerEffect").animateFloat(
        initialValue = -2 * boxSize.width.toFloat(),
        targetValue = 2 * boxSize.width.toFloat(),
        animationSpec = infiniteRepeatable(tween(durationMillis = 2000)),
        label = "transitionOfShimmerEffect",
    )

    // The gradient spans one box width horizontally and the full height vertically from the
    // animated x, giving a diagonal band. At x = -200 with a 100 by 50 box, it goes from (-200, 0)
    // to (-100, 50).
    background(
        brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(
                transition.value,
                0.0f,
            ),
            end = Offset(
                x = transition.value + boxSize.width,
                y = boxSize.height.toFloat(),
            ),
        ),
    ).onSizeChanged {
        // Writing the measured size updates state, so the next composition widens the animation
        // range to the real width.
        boxSize = it
    }
}
