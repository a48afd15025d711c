/*
 * Restart lambda that reruns WeightedRow with the captured modifier and ignores its Int argument;
 * bit 0 is set on changed before updateChangedFlags, and changedFlags passes unchanged.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class ModifierContentRenderer(
    public val modifier: Modifier,
    public val changed: Int,
    public val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        WeightedRow(
            modifier,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
            changedFlags,
        )
    }
}
