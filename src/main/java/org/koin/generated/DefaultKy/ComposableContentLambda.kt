/*
 * Holds the arguments for one IconLabel call and, when invoked with a Composer, renders IconLabel
 * with them after setting the low bit of the stored changed value and passing it through
 * updateChangedFlags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import flags.updateChangedFlags

class ComposableContentLambda(
    val iconRes: Int,
    val changed: Int,
    val defaults: Int,
    val modifier: Modifier,
    val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        IconLabel(iconRes, updateChangedFlags(changed or 1), defaults, composer, modifier, text)
    }
}
