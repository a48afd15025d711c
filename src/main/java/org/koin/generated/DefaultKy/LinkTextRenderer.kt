/*
 * Adapts a ShimmerPlaceholder call to a (Composer, Int) -> Unit function, fixing the modifier and
 * both masks at construction.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

class LinkTextRenderer(
    private val target: Modifier,
    private val mask: Int,
    private val maskLinkText: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; mask gets bit 1 set before ComposeUtils.r.
        LinkRendererCalls.ShimmerPlaceholder(
            target,
            composer,
            ComposeUtils.r(mask or 1),
            maskLinkText
        )
    }
}
