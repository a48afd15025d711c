/*
 * Wraps a surface call so it can be run again later: it stores every argument and, when invoked,
 * forwards them to SurfaceCalls.SurfaceWithContent along with the supplied composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

class ButtonContentLambda(
    val modifier: Modifier?,
    val radius: Long,
    val elevation: Float,
    val enabled: Boolean,
    val color: Long,
    val content: ((Any?, Composer, Int) -> Unit)?,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {

    // Restarts the surface composition with the captured arguments
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags value is ignored; instead changed has bit 0 forced on before
        // updateChangedFlags gets it, so changed 4 is passed as 5.
        SurfaceCalls.SurfaceWithContent(this.modifier, this.radius, this.elevation, this.enabled, this.color,
            this.content, composer, updateChangedFlags(changed or 1), this.default)
    }
}
