/*
 * Captures the arguments and two flag words of one ActionRow call so that invoke can call
 * ActionRow again with those same values and the Composer it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import kotlin.jvm.internal.Lambda

/** Recomposes [ActionRow] with the captured arguments. */
public class ActionRowLambda(
    public val onClick: () -> Unit,
    public val modifier: Modifier,
    public val onRefresh: () -> Unit,
    public val onCancel: () -> Unit,
    public val onSelect: (Int) -> Unit,
    public val changed: Int,
    public val changed1: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 is set on changed before updateChangedFlags, so 4 becomes 5; changed1 passes
        // through as captured.
        ActionRow(onClick, modifier, onRefresh, onCancel, onSelect, composer, ComposeUtils.updateChangedFlags(changed or 1), changed1)
    }
}
