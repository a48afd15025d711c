/*
 * Draws a loading placeholder for a bubble: three rounded shimmering bars sized by BubbleDimens,
 * with two bars side by side at the right edge and a third bar beneath them. The function extends
 * ColumnScope because its outer Column aligns itself horizontally within the caller's column.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
internal fun ColumnScope.BubbleShimmerContent() {
    // These dimensions are read once into locals because several modifiers below reuse them.
    val bubblePadding = BubbleDimens.bubblePadding
    val bubbleEndPadding = BubbleDimens.bubbleEndPadding
    val bubbleMinHeight = BubbleDimens.bubbleMinHeight
    val shimmerCornerRadius = BubbleDimens.shimmerCornerRadius

    // The minimum height keeps the placeholder from shrinking below the bubble's size, and the end
    // side gets its own padding value instead of the one used on the other three sides.
    Column(
        modifier =
            Modifier
                .heightIn(min = bubbleMinHeight)
                .fillMaxWidth(1f)
                .align(Alignment.CenterHorizontally)
                .padding(start = bubblePadding, top = bubblePadding, end = bubbleEndPadding, bottom = bubblePadding),
    ) {
        // Absolute.Right packs both children against the right edge whatever the layout direction
        // is.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Absolute.Right,
        ) {
            // Clip comes before shimmerEffect, so the effect is drawn only inside the rounded
            // shape.
            Box(
                modifier = Modifier
                    .height(BubbleDimens.firstLineHeight)
                    .width(BubbleDimens.firstLineWidth)
                    .clip(RoundedCornerShape(shimmerCornerRadius))
                    .shimmerEffect()
            )

            Row {
                Box(
                    modifier = Modifier
                        .height(BubbleDimens.secondLineHeight)
                        .width(BubbleDimens.secondLineWidth)
                        .clip(RoundedCornerShape(shimmerCornerRadius))
                        .shimmerEffect()
                )

                // The indicator always gets a constant true, so this skeleton shows it next to the
                // second bar.
                ShowClickIndicatorIfClickable(true)
            }
        }

        // Padding comes before height, so the gap is added above the bar and stays outside the
        // clipped, shimmering area.
        Box(
            modifier = Modifier
                .padding(top = bubbleEndPadding)
                .height(BubbleDimens.thirdLineHeight)
                .width(BubbleDimens.thirdLineWidth)
                .clip(RoundedCornerShape(shimmerCornerRadius))
                .shimmerEffect()
        )
    }
}
