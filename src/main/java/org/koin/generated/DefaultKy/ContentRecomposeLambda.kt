/*
 * Holds the arguments of one PaddedColumn.Content call and replays them when its restart scope is
 * recomposed.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

/** Restarts [PaddedColumn.Content] on recomposition with the captured arguments. */
class ContentRecomposeLambda(
    private val spacing: Float,
    private val changed: Int,
    private val defaultFlags: Int,
    private val delayMillis: Long,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is unused. The call passes the captured changed value with bit 0 set
     * through ComposeUtils.updateChangedFlags, and passes the captured defaultFlags as they were.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        PaddedColumn.Content(
            spacing,
            ComposeUtils.updateChangedFlags(changed or 1),
            defaultFlags,
            delayMillis,
            composer,
            modifier
        )
    }
}
