/*
 * Body of a composed modifier. It reads the current density from the composition and appends a
 * PositionTrackingModifier, built from that density and the shared stateHolder, to the incoming
 * modifier.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.n0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.d_2
import androidx.compose.ui.platform.y0_2

public class ComposedLinkModifier(
    public val stateHolder: n0_2,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        // coerceIntWithComposer runs first with a fixed group key, and composer.K() runs just
        // before returning. Keep this pairing and order around the body.
        ComposableIntHelper.coerceIntWithComposer(
            value = changed,
            modifier = modifier,
            argName = "\$this\$composed",
            composer = composer,
            groupKey = -1775442608,
        )
        // Density is read at this call site during composition, so the tracking modifier gets the
        // value in effect there.
        val density = composer.consume(y0_2.h_3)

        val result = d_2.a(
            modifier,
            PositionTrackingModifier(
                density = density,
                stateHolder = stateHolder,
            ),
        )
        composer.K()
        return result
    }
}
