/*
 * Builds a custom Compose layout for a collapsing top bar. It emits up to five children, each
 * tagged with a layout id: an expanded title, a one-line collapsed title, a navigation icon, an
 * actions row and an additional content block. Their measuring and placement are left to
 * CollapsingToolbarMeasurePolicy. A child whose parameter is null is not emitted, so the policy
 * gets no measurable for that id. Both titles are scaled by titleSize in a graphics layer, which
 * changes the drawn size but not the measured size.
 */
package app.titlebar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("LongParameterList")
@Composable
internal fun CollapsingTitleLayout(
    modifier: Modifier,
    expandedHeight: Dp,
    collapsedHeight: Dp,
    startPadding: Dp,
    endPadding: Float,
    titleRepository: CollapsingToolbarScrollBehavior?,
    iconSize: Float,
    title: CollapsingTitle?,
    titleSize: Float,
    titleColor: Color,
    navigationIcon: @Composable (() -> Unit)?,
    actions: @Composable (RowScope.() -> Unit)?,
    additionalContent: @Composable (() -> Unit)?
) {
    // The keys match the six constructor arguments, so the policy is rebuilt only when one of them
    // changes; a new scroll-behavior instance counts as a change. title, titleSize and titleColor
    // only affect children, so changing them recomposes the content without a new policy.
    val measurePolicy = remember(
        expandedHeight,
        collapsedHeight,
        startPadding,
        endPadding,
        titleRepository,
        iconSize,
    ) {
        CollapsingToolbarMeasurePolicy(
            expandedHeight,
            collapsedHeight,
            startPadding,
            endPadding,
            titleRepository,
            iconSize
        )
    }
    // The caller's modifier wraps the horizontal padding. Anything it draws, such as a background,
    // also covers the padded strip, and the policy receives constraints already narrowed by twice
    // CollapsingTitleHorizontalPadding.
    Layout(
        content = {
            if (title != null) {
                // There is no maxLines, so the expanded title may wrap onto several lines. The
                // scale uses a top-left origin, so a titleSize of 0.5 draws the text at half size
                // from the same corner within its unchanged measured box.
                Text(
                    text = title.titleText,
                    modifier = Modifier
                        .layoutId(ExpandedTitleId)
                        .wrapContentHeight(align = Alignment.Top)
                        .graphicsLayer(
                            scaleX = titleSize,
                            scaleY = titleSize,
                            transformOrigin = TransformOrigin(0f, 0f)
                        ),
                    color = titleColor,
                    inlineContent = title.inlineContentMap,
                    style = title.expandedTextStyle,
                )
                // fillMaxWidth makes the collapsed title take the full width the policy offers.
                // maxLines = 1 with Ellipsis cuts text that does not fit, and the same style and
                // inline content as the expanded title keep the two texts matching.
                Text(
                    text = title.titleText,
                    modifier = Modifier
                        .layoutId(CollapsedTitleId)
                        .fillMaxWidth()
                        .wrapContentHeight(align = Alignment.Top)
                        .graphicsLayer(
                            scaleX = titleSize,
                            scaleY = titleSize,
                            transformOrigin = TransformOrigin(0f, 0f)
                        ),
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    inlineContent = title.inlineContentMap,
                    style = title.expandedTextStyle,
                )
            }
            if (navigationIcon != null) {
                // wrapContentSize lets the icon keep its own size even when the policy passes
                // larger minimum constraints, aligned to the top start.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .layoutId(NavigationIconId),
                    contentAlignment = Alignment.TopStart,
                ) {
                    navigationIcon()
                }
            }
            if (actions != null) {
                // The actions lambda runs in this Row's scope, laid out from the start edge and
                // aligned to the top.
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .layoutId(ActionsId),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = actions,
                )
            }
            if (additionalContent != null) {
                // The additional content spans the full width offered by the policy, with its own
                // content pinned to the top start.
                Box(
                    modifier = Modifier
                        .layoutId(AdditionalContentId)
                        .fillMaxWidth(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    additionalContent()
                }
            }
        },
        modifier = modifier.padding(horizontal = CollapsingTitleHorizontalPadding),
        measurePolicy = measurePolicy,
    )
}
