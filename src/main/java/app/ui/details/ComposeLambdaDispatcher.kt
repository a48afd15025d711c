/*
 * Holds reusable Compose lambdas as stored values of one object, so callers pass these shared
 * instances instead of writing new lambdas. dividerItem is content for a lazy list item.
 * conditionalLayer is a modifier extension that renders the content in an offscreen graphics
 * layer, and it uses remember so the same layer block is reused across recompositions.
 * fieldStateFadeSpec picks a float animation spec from the InputPhase pair that a transition
 * segment is moving between.
 */
package app.ui.details

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.ui.compose8.InputPhase
import app.ui.sizing.LocalAppColors

object ComposeLambdaDispatcher {

    // Lazy list item: a full-width divider with a small top gap
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            color = LocalAppColors.current.divider(),
        )
    }

    // Modifier applied conditionally: wraps the content in a graphics layer
    val conditionalLayer: @Composable Modifier.() -> Modifier = {
        val layerBlock: GraphicsLayerScope.() -> Unit = remember {
            { compositingStrategy = CompositingStrategy.Offscreen }
        }
        graphicsLayer(layerBlock)
    }

    // Transition spec for a float animated over the field state
    val fieldStateFadeSpec: @Composable Transition.Segment<InputPhase>.() -> FiniteAnimationSpec<Float> = {
        if (InputPhase.Focused isTransitioningTo InputPhase.UnfocusedEmpty) {
            // The first branch that matches wins. Going from Focused to UnfocusedEmpty fades
            // linearly in 67 ms with no delay.
            tween(durationMillis = 67, easing = LinearEasing)
        } else if (InputPhase.UnfocusedEmpty isTransitioningTo InputPhase.Focused ||
            InputPhase.UnfocusedNotEmpty isTransitioningTo InputPhase.UnfocusedEmpty
        ) {
            // Entering focus from empty, or going from unfocused with text to unfocused empty,
            // waits 67 ms and then animates for 83 ms, so it ends 150 ms after the change.
            tween(durationMillis = 83, delayMillis = 67, easing = LinearEasing)
        } else {
            // Any other pair, for example Focused to UnfocusedNotEmpty, uses a default spring,
            // which has no fixed duration.
            spring()
        }
    }
}
