/*
 * Captures one call's arguments for ProgressSections.ProgressSection so that the call can be run
 * again later with whatever composer is supplied.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableSizedLambda(
    val size: Float,
    val changed: Int,
    val default: Int,
    val text: Long,
    val modifier: Modifier
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ProgressSections.ProgressSection(
            size,
            ComposeUtils.updateChangedFlags(changed or 0x1),
            default,
            text,
            composer,
            modifier
        )
    }
}
