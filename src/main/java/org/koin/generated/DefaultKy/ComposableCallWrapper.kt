/*
 * Holds the arguments of one ElkContent call so that the call can be replayed as a (Composer, Int)
 * function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposableCallWrapper(
    val content: ELKInfoCard,
    val modifier: Modifier,
    val innerContent: @Composable () -> Unit,
    val block: ELKWidgetBlock.() -> Unit,
    val changed: Int,
    val changedMask: Int
): (Composer, Int) -> Unit {
    // Recomposes ElkContent with the arguments captured from its last call
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored. The captured changed flags get their lowest bit set
        // before updateChangedFlags, while changedMask is passed through unchanged.
        ElkContent(
            content,
            modifier,
            innerContent,
            block,
            composer,
            updateChangedFlags(changed or 1),
            changedMask,
        )
    }
}
