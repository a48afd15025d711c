/*
 * Keeps the arguments of one ElkContent call so the runtime can rerun it as a (Composer, Int)
 * restart lambda.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposableCallWrapper(
    val content: ELKInfoCard,
    val modifier: Modifier,
    val innerContent: ((Click, ELKInfoCard) -> Unit)?,
    val block: ((AnalyticsAction) -> Unit)?,
    val changed: Int,
    val changedMask: Int
): (Composer, Int) -> Unit {
    // Recomposes ElkContent with the arguments captured from its last call
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; changed gets its lowest bit set before
        // updateChangedFlags, and changedMask is passed through unchanged.
        RestartLambdaCalls.ElkContent(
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
