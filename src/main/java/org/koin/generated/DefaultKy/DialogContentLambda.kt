/*
 * Wraps one MutedStyledText call as a function of Composer and Int, holding the text arguments and
 * flag values so the call can be made later with a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import app.ui.lambdas.ComposeUtils

class DialogContentLambda(
    val title: String,
    val modifier: Modifier,
    val textStyle: TextAlign?,
    val durationMillis: Long,
    val enabled: Boolean,
    val onClick: (TextLayoutResult) -> Unit,
    val `$flags`: Int,
    val `$changed`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Sets the lowest bit of the flags before updateChangedFlags; the incoming Int is not used.
     */
    override fun invoke(p1: Composer, p2: Int) =
        TextComposablesCalls.MutedStyledText(title, modifier, textStyle, durationMillis, enabled, onClick,
            p1, ComposeUtils.updateChangedFlags(`$flags` or 1), `$changed`)
}
