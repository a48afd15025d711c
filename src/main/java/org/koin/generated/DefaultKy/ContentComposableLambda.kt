/*
 * Packages the arguments of a GradientText call as a Compose restart lambda. On each invoke, the
 * stored values are forwarded with the composer, changedFlags with bit 0b1 forced on and passed
 * through updateChangedFlags, and defaultFlags unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class ContentComposableLambda(
    private val text: String,
    private val modifier: Modifier,
    private val textStyle: TextAlign,
    private val colorValue: Long,
    private val enabled: Boolean,
    private val onClick: Function1<Any?, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is not read; the flags come only from the captured
        // changedFlags.
        RestartLambdaCalls.GradientText(
            text,
            modifier,
            textStyle,
            colorValue,
            enabled,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}
