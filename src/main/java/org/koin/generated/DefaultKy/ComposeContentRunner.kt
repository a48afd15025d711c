/*
 * Wraps a shimmer loading call as a composable lambda that reruns ShimmerLoadingContent with the
 * stored modifier and flags, ignoring the int it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposeContentRunner(
    private val content: Modifier,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The low bit is set on the stored changed mask before updateChangedFlags, so this rerun
        // is not skipped.
        ShimmerLoadingLayout.ShimmerLoadingContent(
            content,
            composer,
            updateChangedFlags(changed or 1),
            flags
        )
    }
}
