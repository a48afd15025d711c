/*
 * Recomposition callback that reruns ContentRendererTwo.render with the captured modifier and
 * defaults.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.updateChangedFlags
import kotlin.jvm.functions.Function2

/** Recomposition block that re-invokes [ContentRendererTwo.render]. */
class ComposeContentLambda5(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, marker: Int) {
        // The frame marker is ignored, and bit 0 is set on the captured changed flags before they
        // pass through updateChangedFlags.
        ContentRendererTwo.render(modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
