package app.ui.extensions

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.CornerRadius
import app.catalog.ui.ComposableLambda
import app.otp.CardState
import app.otp.ThresholdCalculator
import app.ui.compose2.ComposeSlotLambda
import app.ui.sizing.LocalAppColors

@Composable
public fun Modifier.clickableWithInteraction(interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }, onClick: () -> Unit) : Modifier{
    return this.composed(factory = ComposeSlotLambda(interactionSource,onClick))
}

public fun Modifier.composedIf(enabled: Boolean, factory: @Composable Modifier.() -> Modifier): Modifier =
    this.composed(factory = ComposedModifier(enabled, factory))

public fun Modifier.isElementVisible(
    onVisibilityChanged: (Boolean) -> Unit
): Modifier {
    return composed(factory = ComposableLambda(onVisibilityChanged, 1))
}

@Composable
public fun Modifier.shimmerBackgroundEffect(cornerRadius: CornerRadius = CornerRadius.Zero): Modifier {
    // Colors are read from LocalAppColors when this is called, so they follow the theme of the
    // calling composition.
    val shimmer = ShimmerModifier(
        baseColor = LocalAppColors.current.shimmerBase,
        highlightColor = LocalAppColors.current.shimmerHighlight,
        spColor = cornerRadius
    )
    return this.composed(factory = shimmer)
}

public fun <T> Modifier.swipeable(
    state: CardState<T>,
    anchors: Map<Float, T>,
    thresholds: (T, T) -> ThresholdCalculator
) : Modifier{
    // Anchors, state and thresholds are handed to the factory as given; nothing is copied or
    // validated here.
    return this.composed(factory = ScaffoldLambda(anchors, state, thresholds))
}
