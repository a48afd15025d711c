/*
 * Extensions to Compose's Modifier that add clicks with no indication, chain composed modifiers on
 * a condition, report an element's visibility from its window bounds, draw a shimmer in theme
 * colours, and give horizontal Material swiping. Most wrap a standard Compose or Material modifier
 * inside composed, so any remembered state belongs to each element that uses it.
 */
package app.ui.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import app.ui.sizing.LocalAppColors
import androidx.compose.material.swipeable as materialSwipeable

/**
 * The default interaction source is remembered in the caller's composition. The null indication
 * means no ripple or other visual feedback is drawn, and clicks are always enabled.
 */
@Composable
public fun Modifier.clickableWithInteraction(interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }, onClick: () -> Unit) : Modifier{
    return this.composed { then(Modifier.clickable(interactionSource, null, onClick = onClick)) }
}

/** The same click without indication, active only while [enabled] is true. */
@Composable
public fun Modifier.clickableWithInteraction(enabled: Boolean, onClick: () -> Unit) : Modifier{
    return this.composed { then(Modifier.clickable(remember { MutableInteractionSource() }, null, enabled = enabled, onClick = onClick)) }
}

/**
 * The factory is applied to a fresh Modifier and chained only when enabled is true. When it is
 * false, the receiver comes back unchanged.
 */
public fun Modifier.composedIf(enabled: Boolean, factory: @Composable Modifier.() -> Modifier): Modifier =
    this.composed { if (enabled) then(Modifier.factory()) else this }

public fun Modifier.onVisibilityChanged(
    onVisibilityChanged: (Boolean) -> Unit
): Modifier {
    return composed {
        // Visible while any part of the element lies inside the window; every change is reported.
        val isVisible = remember { mutableStateOf(false) }
        val currentVisibleState = rememberUpdatedState(isVisible)
        // The effect is keyed on the visible flag, so it restarts and builds a new collector each
        // time the flag flips between true and false.
        LaunchedEffect(isVisible.value) { VisibilityChangeCollector(onVisibilityChanged, currentVisibleState)() }
        onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInWindow()
            // Detachment, or bounds clipped to zero width or height, count as hidden. For example,
            // an element scrolled fully off-screen yields a width of 0f, so the flag becomes
            // false.
            isVisible.value = coordinates.isAttached && bounds.width > 0f && bounds.height > 0f
        }
    }
}

@Composable
public fun Modifier.shimmerBackground(cornerRadius: CornerRadius = CornerRadius.Zero): Modifier {
    // Both colours are read from LocalAppColors when this composes, so a theme change takes effect
    // on recomposition.
    val shimmer = ShimmerModifier(
        baseColor = LocalAppColors.current.shimmerBase,
        highlightColor = LocalAppColors.current.shimmerHighlight,
        cornerRadius = cornerRadius
    )
    return this.composed { shimmer(this) }
}

/**
 * The orientation is always horizontal, and a null resistance removes the resistance when dragging
 * past the outermost anchors.
 */
@OptIn(ExperimentalMaterialApi::class)
public fun <T> Modifier.swipeable(
    state: SwipeableState<T>,
    anchors: Map<Float, T>,
    thresholds: (T, T) -> ThresholdConfig
) : Modifier{
    // Anchors, state and thresholds are handed on as given; nothing is copied or validated here.
    return this.materialSwipeable(state, anchors, Orientation.Horizontal, thresholds = thresholds, resistance = null)
}
