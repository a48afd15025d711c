/*
 * Restart lambda that reruns ShimmerPlaceholder with its captured modifier and ignores its Int
 * argument; changed gets bit 0 set before updateChangedFlags, while changedFlags passes through
 * unchanged.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

public class ContentRenderer(
    public val modifier: Modifier,
    public val changed: Int,
    public val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        RestartLambdaCalls.ShimmerPlaceholder(
            modifier,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
            changedFlags,
        )
    }
}
