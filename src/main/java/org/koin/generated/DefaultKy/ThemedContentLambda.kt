/*
 * Holds the arguments of one ElkSurface call so it can be run again later: invoke replays the
 * stored theme, content, modifier, colors, offsets and midIndex with the composer it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ThemedContentLambda(
    private val theme: ListSectionState,
    private val content: Function2<Composer, Int, Unit>,
    private val modifier: Modifier,
    private val startColor: Long,
    private val endColor: Long,
    private val startOffset: Long,
    private val endOffset: Long,
    private val default: Int,
    private val midIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed argument is not used; the stored default flags, with their lowest bit set,
        // pass through updateChangedFlags instead.
        ElkSurfaceComposables.ElkSurface(
            theme = theme,
            content = content,
            modifier = modifier,
            startColor = startColor,
            endColor = endColor,
            startOffset = startOffset,
            endOffset = endOffset,
            composer,
            updateChangedFlags(default or 1),
            midIndex
        )
    }
}
