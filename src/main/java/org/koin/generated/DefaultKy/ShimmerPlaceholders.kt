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

/**
 * Loading skeleton: a circle titleHeight across, a titleSpacing gap, then two rounded shimmering
 * bars stacked in a column.
 */
@Composable
fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Top alignment keeps the first bar level with the top of the circle rather than centred
        // on it.
        Row(verticalAlignment = Alignment.Top) {
            Spacer(
                modifier = Modifier
                    .size(Dimens.titleHeight)
                    .clip(CircleShape)
                    .shimmerEffect(),
            )
            Spacer(
                modifier = Modifier.size(Dimens.titleSpacing),
            )
            // weight(1f) gives the bars' column all width left after the circle and gap.
            Column(modifier = Modifier.weight(1f)) {
                Spacer(
                    modifier = Modifier
                        .width(Dimens.lineWidth)
                        .height(Dimens.lineHeight)
                        .clip(RoundedCornerShape(Dimens.cornerRadius))
                        .shimmerEffect(),
                )
                Spacer(modifier = Modifier.size(Dimens.blockSpacing))
                Spacer(
                    modifier = Modifier
                        .width(Dimens.barWidth)
                        .height(Dimens.barHeight)
                        .clip(RoundedCornerShape(Dimens.cornerRadius))
                        .shimmerEffect(),
                )
            }
        }
    }
}
