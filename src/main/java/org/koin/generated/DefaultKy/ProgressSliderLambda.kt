/*
 * Captures the arguments of ClickIndicatorKt.showClickIndicatorIfClickable so the call can be
 * replayed as a function of a Composer and an int.
 */
package org.koin.generated.DefaultKy

import C.L0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class ProgressSliderLambda(
    val style: L0_2,
    val enabled: Boolean,
    val modifier: Modifier,
    val value: Long,
    val progress: Float,
    val changedFlags: Int,
    val changedFlags2: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Uses the captured flags with bit 0x1 set rather than the changed argument, so each
        // replay passes the same flags.
        ClickIndicatorKt.showClickIndicatorIfClickable(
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
