/*
 * Draws a loading placeholder inside a column: a padded row holding a shimmering circle, a gap,
 * and then a column of two shimmering rounded bars that fills the rest of the row's width. Every
 * size comes from a Dimens value converted to dp.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import sid.sdk.ui.utils.extensions.shimmerEffect

object BubbleContainerContent6 {
    @Composable
    public operator fun ColumnScope.invoke() {
        // The same contentPadding is applied on all four sides, and vertical centering lines the
        // circle up with the middle of the two-bar block.
        Row(
            modifier = Modifier.padding(
                start = Dimens.contentPadding.dp,
                top = Dimens.contentPadding.dp,
                end = Dimens.contentPadding.dp,
                bottom = Dimens.contentPadding.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The circle's side is firstLineWidth; clip comes before shimmerEffect so any drawing
            // it adds stays inside the circle.
            Spacer(
                modifier = Modifier
                    .size(Dimens.firstLineWidth.dp)
                    .clip(CircleShape)
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.size(Dimens.firstSpacer.dp))
            // With weight 1f and fill true, this column takes all the width left after the circle
            // and gap, while each bar keeps its own fixed width.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
            ) {
                // Both bars share this radius, so their corners match.
                val shimmerRadius = Dimens.cornerRadius.dp
                Spacer(
                    modifier = Modifier
                        .width(width = Dimens.rowWidth.dp)
                        .height(height = Dimens.rowHeight.dp)
                        .clip(RoundedCornerShape(shimmerRadius))
                        .shimmerEffect()
                )
                // Padding comes before width, height and clip, so the secondSpacer gap sits
                // outside the shimmering area; this bar is rowSpacer wide and rowPadding high.
                Spacer(
                    modifier = Modifier
                        .padding(top = Dimens.secondSpacer.dp)
                        .width(width = Dimens.rowSpacer.dp)
                        .height(height = Dimens.rowPadding.dp)
                        .clip(RoundedCornerShape(shimmerRadius))
                        .shimmerEffect()
                )
            }
        }
    }
}
