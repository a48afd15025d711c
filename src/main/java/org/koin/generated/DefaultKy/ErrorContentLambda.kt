/*
 * Renders ErrorContent again from the alpha state and flags that were captured when this lambda
 * was built.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class ErrorContentLambda(
    val alphaState: State<Float>,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags; the incoming changed value
        // is not read.
        ErrorContent.render(alphaState, composer, ComposeUtils.updateChangedFlags(flags or 1))
    }
}
