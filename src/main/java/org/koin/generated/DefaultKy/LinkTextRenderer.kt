/*
 * Wraps a composable call in the (Composer, Int) lambda shape, rendering ShimmerPlaceholder on
 * target with mask or 1 passed through Al.y_2.r.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LinkTextRenderer(
    private val target: Modifier,
    private val mask: Int,
    private val maskLinkText: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ShimmerPlaceholder(
            target,
            composer,
            Al.y_2.r(mask or 1),
            maskLinkText
        )
    }
}
