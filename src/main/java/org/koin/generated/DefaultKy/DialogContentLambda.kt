/*
 * Captures the arguments of a TextComposables.MutedStyledText call as a function of a Composer.
 * Each invoke passes the given Composer, ignores its Int argument, and sends $flags with bit 1 set
 * through ComposeUtils.updateChangedFlags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import styles.TextStyleSpec

class DialogContentLambda(
    val title: String,
    val modifier: Modifier,
    val textStyle: TextStyleSpec,
    val durationMillis: Long,
    val enabled: Boolean,
    val onClick: (Int) -> Unit,
    val `$flags`: Int,
    val `$changed`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) =
        TextComposables.MutedStyledText(title, modifier, textStyle, durationMillis, enabled, onClick,
            p1, ComposeUtils.updateChangedFlags(`$flags` or 1), `$changed`)
}
