/*
 * Holds the arguments of a LabelContent call so the composable can be invoked again later with the
 * same label, modifier and flags.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class LabelContentLambda(
    private val label: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedDefault: Int,
) : (Composer, Int) -> Unit {


    // повторный вызов LabelContent с сохранёнными аргументами
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. Changed has its lowest bit set before
        // ComposeUtils.updateChangedFlags processes it, and changedDefault is passed through
        // unchanged.
        LabelCalls.LabelContent(label, modifier, composer, ComposeUtils.updateChangedFlags(changed or 1), changedDefault)
    }
}
