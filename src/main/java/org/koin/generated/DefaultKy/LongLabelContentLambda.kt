/*
 * Holds the arguments of a LongLabelContent call, including the long bits value, so it can be
 * invoked again later with identical inputs.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class LongLabelContentLambda(
    private val label: String,
    private val modifier: Modifier,
    private val bits: Long,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {


    // повторный вызов LongLabelContent с сохранёнными аргументами
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. Changed is OR-ed with 1 and passed through
        // ComposeUtils.updateChangedFlags, while defaultFlags is forwarded as stored.
        LabelCalls.LongLabelContent(label, modifier, bits, composer, ComposeUtils.updateChangedFlags(changed or 1), defaultFlags)
    }
}
