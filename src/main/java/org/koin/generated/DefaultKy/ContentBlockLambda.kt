/*
 * Holds changed, flags, seed and modifier so that each call with a Composer replays drawDivider
 * with those same values; the Int argument is ignored.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import kotlin.jvm.functions.Function2

/** Recomposition block that re-invokes [DividerUtils.drawDivider]. */
class ContentBlockLambda(
    private val changed: Int,
    private val flags: Int,
    private val seed: Long,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, marker: Int) {
        // The lowest bit of changed is set before the value goes through updateChangedFlags.
        DividerUtils.drawDivider(updateChangedFlags(changed or 1), flags, seed, composer, modifier)
    }
}
