/*
 * Stores the arguments of a label call and, when invoked, replays LabelCalls.Label with them, the
 * given composer and changed with bit 0 set; the flags parameter is unused.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils
import androidx.compose.ui.Modifier

class LabelRestartLambda(
    val text: String?,
    val modifier: Modifier?,
    val color: Long,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {

    // Restarts the label composition with the captured arguments
    override fun invoke(composer: Composer, flags: Int) {
        LabelCalls.Label(this.text, this.modifier, this.color, composer,
            ComposeUtils.updateChangedFlags(changed or 1), this.default)
    }
}
