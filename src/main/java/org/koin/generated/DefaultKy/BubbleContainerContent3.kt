/*
 * Lays out a bubble as a composable lambda over a ColumnScope: a weighted left column with two
 * stacked horizontal bars, and a weighted side bar on the right. The caller's modifier and color
 * reach only the two left bars. The side bar builds its own modifier and gets no color argument.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the bubble container:
 *   Box(Modifier.fillMaxSize(), TopStart)
 *     → Row(Modifier.fillMaxSize(), Top)
 *       → Column(Modifier.weight(1.53f).padding(start, top, end, bottom))
 *           → Column(Modifier.weight(1f).padding(end = 44.dp))
 *               Spacer, TabBarContent, Spacer, TabBarContent, Spacer
 *       → TabBarContent(Modifier.weight(1f).fillMaxHeight().sizeIn(...).padding(...))
 */
internal class BubbleContainerContent3(
    private val modifier: Modifier,
    private val color: Long,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(
            modifier = Modifier.Companion.fillMaxSize(),
            contentAlignment = Alignment.Companion.TopStart,
        ) {
            // Row children share width by weight, 1.53 to 1. With 253dp available, the left column
            // gets 153dp and the side bar 100dp.
            Row(
                modifier = Modifier.Companion.fillMaxSize(),
                verticalAlignment = Alignment.Companion.Top,
            ) {
                // With fill = true this column takes exactly its weighted share. The padding then
                // shrinks the area left for the bars.
                Column(
                    modifier = Modifier.Companion
                        .weight(1.53F, true)
                        .padding(
                            start = Dimens.bubbleStartPadding.dp,
                            top = Dimens.bubblePadding.dp,
                            end = Dimens.bubbleEndPadding.dp,
                            bottom = Dimens.bubblePadding.dp
                        )
                ) {
                    // As the only weighted child, this column takes all the height left after the
                    // outer padding. The fixed 44dp end padding keeps the bars clear of its right
                    // edge.
                    Column(
                        modifier = Modifier.Companion
                            .weight(1F, true)
                            .padding(end = 44.dp)
                    ) {
                        Spacer(Modifier.Companion.height(Dimens.firstBarTopSpacing.dp))
                        // The caller's modifier comes first in the chain, so whatever it carries
                        // is applied before the fixed 20dp height and full width.
                        TabBarContent(
                            modifier = modifier.height(20.dp).fillMaxWidth(),
                            color = color,
                            width = Dimens.firstBarItemWidth.dp,
                            items = BubbleContainerSingletons.firstBarContent,
                        )
                        Spacer(Modifier.Companion.height(Dimens.barSpacing.dp))
                        // Laid out like the first bar, but 32dp tall and with its own item width
                        // and items.
                        TabBarContent(
                            modifier = modifier.height(32.dp).fillMaxWidth(),
                            color = color,
                            width = Dimens.secondBarItemWidth.dp,
                            items = BubbleContainerSingletons.secondBarContent,
                        )
                        // This trailing spacer repeats the gap between the bars below the second
                        // bar.
                        Spacer(Modifier.Companion.height(Dimens.barSpacing.dp))
                    }
                }
                // This bar starts from a fresh Modifier, so the caller's modifier does not reach
                // it. fillMaxHeight stretches it to the Row's height before sizeIn applies the
                // side-bar width limits.
                TabBarContent(
                    modifier = Modifier.Companion.weight(1F, true).fillMaxHeight()
                        .sizeIn(
                            minWidth = Dimens.sideBarWidth.dp,
                            minHeight = Dimens.sideBarMinHeight.dp,
                            maxWidth = Dimens.sideBarWidth.dp,
                        )
                        .padding(Dimens.bubblePadding.dp),
                    width = Dimens.sideBarItemWidth.dp,
                    items = BubbleContainerSingletons.sideBarContent,
                )
            }
        }
    }
}
