/*
 * Holds the arguments for renderElements so the ELK screen can be composed again with whatever
 * Composer the runtime passes in. Each call sends the stored values back to renderElements along
 * with that composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.updateChangedFlags
import sid.sdk.ui.screens.compose.elk.root.renderElements

private class ElkScreenLambda(
    private val modifier: Modifier,
    private val element: ComposeOwner,
    private val errorText: Long,
    private val errorBackground: Long,
    private val bannerBackground: Long,
    private val bannerIcon: Long,
    private val cardBackground: Long,
    private val highlightColor: Float,
    private val shimmerWidth: (Composer, Int) -> Unit,
    private val rawShape: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming `p2` is ignored, and the stored `rawShape` supplies the flags instead.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        renderElements(
            modifier,
            element,
            errorText,
            errorBackground,
            bannerBackground,
            bannerIcon,
            cardBackground,
            highlightColor,
            shimmerWidth,
            p1,
            updateChangedFlags(rawShape or 0x1)
        )
    }
}
