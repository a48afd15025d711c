/*
 * Calls TextComposablesCalls.SubtleText again with the captured text, modifier, color and flags,
 * using the Composer passed in.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.ui.lambdas.ComposeUtils

class SubtleTextRestartLambda(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val changed: Int,
    val flags: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        (p1 as Number).toInt()
        // The second argument is converted but unused; changed gets its lowest bit set before
        // updateChangedFlags.
        TextComposablesCalls.SubtleText(text, modifier, color, composer, ComposeUtils.updateChangedFlags(changed or 1), flags)
        return Unit
    }
}
