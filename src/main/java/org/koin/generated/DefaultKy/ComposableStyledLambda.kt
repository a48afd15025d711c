/*
 * Holds the arguments of one OutlinedStyledText call and replays them as a (Composer, Int)
 * function, passing every stored value through unchanged except the flag word.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

class ComposableStyledLambda(
    val label: String,
    val modifier: Modifier,
    val style: TextAlign,
    val activeTab: Long,
    val onTabSelected: Boolean,
    val onClick: (TextLayoutResult) -> Unit,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        RestartLambdaCalls.OutlinedStyledText(
            label,
            modifier,
            style,
            activeTab,
            onTabSelected,
            onClick,
            composer,
            ComposeUtils.updateChangedFlags(changed or 0x1),
            default
        )
    }
}
