/*
 * Keeps the arguments of one UnderlinedStyledText call and repeats that call whenever it is
 * invoked with a Composer. The changed parameter of invoke is ignored. Instead, changedBits with
 * bit 0 forced on are passed through ComposeUtils.updateChangedFlags, so a stored 4 becomes 5, and
 * defaultBits are forwarded as they are.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import androidx.compose.ui.text.style.TextAlign

/**
 * Повторный вызов [UnderlinedStyledText] с сохранёнными аргументами.
 */
public class StyledTextComposable(
    val text: String,
    val modifier: Modifier,
    val textStyle: TextAlign?,
    val color: Long,
    val enabled: Boolean,
    val onClick: (Any?) -> Unit,
    val changedBits: Int,
    val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PanelRestartCalls.UnderlinedStyledText(
            text,
            modifier,
            textStyle,
            color,
            enabled,
            onClick,
            composer,
            ComposeUtils.updateChangedFlags(changedBits or 1),
            defaultBits,
        )
    }
}
