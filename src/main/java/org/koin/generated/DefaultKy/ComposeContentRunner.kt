/*
 * Adapts the shimmer loading content to a two-argument composable lambda, passing along the stored
 * modifier and flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils
import androidx.compose.ui.Modifier

internal class ComposeContentRunner(
    private val content: Modifier,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int argument received here is ignored; the flags captured at construction are forwarded
     * instead.
     */
    override fun invoke(composer: Composer, unused: Int) {
        ShimmerLoadingCalls.ShimmerLoadingContent(
            content,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
            flags
        )
    }
}
