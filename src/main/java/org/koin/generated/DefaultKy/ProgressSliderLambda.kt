/*
 * Holds the arguments of one ShowClickIndicatorIfClickable call and replays that call with a given
 * Composer each time it is invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import kotlin.jvm.functions.Function2

class ProgressSliderLambda(
    val style: RowScope,
    val enabled: Boolean,
    val modifier: Modifier,
    val value: Long,
    val progress: Float,
    val changedFlags: Int,
    val changedFlags2: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed to invoke is ignored. The stored first flag word gets its
        // lowest bit set and goes through updateChangedFlags, while the second word is passed
        // unchanged.
        ClickIndicatorCalls.ShowClickIndicatorIfClickable(
            style,
            enabled,
            modifier,
            value,
            progress,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            changedFlags2
        )
    }
}
