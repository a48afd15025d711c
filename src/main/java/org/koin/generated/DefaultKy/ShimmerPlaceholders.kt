/*
 * Provides a static loading skeleton shaped like an avatar followed by two text lines, built
 * entirely from sized Spacers carrying a shimmer effect. Sizes all come from BubbleDimens, so
 * changing them there reshapes every placeholder.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

object ShimmerPlaceholders {
/**
 * Loading skeleton: a circle iconSize across, a spacing gap, then two rounded shimmering
 * bars stacked in a column.
 */
@Composable
fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Top alignment keeps the bars level with the circle's upper edge instead of centering
        // them against it.
        Row(verticalAlignment = Alignment.Top) {
            Spacer(
                modifier = Modifier
                    .size(BubbleDimens.iconSize)
                    .clip(CircleShape)
                    .shimmerEffect(),
            )
            // Horizontal gap between the circle and the bars.
            Spacer(
                modifier = Modifier.size(BubbleDimens.spacing),
            )
            // Weight 1f lets the column take the remaining width; the bars keep their fixed widths
            // inside it.
            Column(modifier = Modifier.weight(1f)) {
                Spacer(
                    modifier = Modifier
                        .width(BubbleDimens.firstLineWidth)
                        .height(BubbleDimens.firstLineHeight)
                        .clip(RoundedCornerShape(BubbleDimens.shimmerCornerRadius))
                        .shimmerEffect(),
                )
                // Vertical gap between the first and second bar.
                Spacer(modifier = Modifier.size(BubbleDimens.placeholderGap))
                Spacer(
                    modifier = Modifier
                        .width(BubbleDimens.secondLineWidth)
                        .height(BubbleDimens.secondLineHeight)
                        .clip(RoundedCornerShape(BubbleDimens.shimmerCornerRadius))
                        .shimmerEffect(),
                )
            }
        }
    }
}
}
