/*
 * Modifier factory for a composed-style lambda, whose tracked parameter is named $this$composed.
 * It reads the current density and appends an onGloballyPositioned callback to the incoming
 * modifier. That callback is a PositionTrackingModifier that shares stateHolder.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

public class ComposedLinkModifier(
    public val stateHolder: MutableState<Dp>,
) : (Modifier, Composer, Int) -> Modifier {
    /**
     * Appends a PositionTrackingModifier (on global positioning) to the incoming modifier. Every invocation shares the
     * same captured stateHolder.
     */
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        ComposableIntHelper.coerceIntWithComposer(
            number = changed,
            modifier = modifier,
            parameterName = "\$this\$composed",
            composer = composer,
            key = -1775442608,
        )
        // Read through the composer, so the density comes from LocalDensity as provided at this
        // point of the composition.
        val density = composer.consume(LocalDensity)

        val result = modifier.onGloballyPositioned(
            PositionTrackingModifier(
                density = density,
                stateHolder = stateHolder,
            ),
        )
        // Closes the replaceable group before returning; leaving it open would unbalance the
        // composer's group nesting.
        composer.endReplaceableGroup()
        return result
    }
}
