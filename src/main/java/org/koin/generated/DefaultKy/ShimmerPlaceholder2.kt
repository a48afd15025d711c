/*
 * Draws a loading placeholder as a column: a spacer, a full-width shimmering bar with rounded
 * corners and end padding, a second spacer, then a BackgroundBox padded at start and end. All
 * sizes are Dimens values converted to dp.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

object ShimmerPlaceholder2 {

    @JvmStatic
    @Composable
    fun render(modifier: Modifier = Modifier) {
        // The caller's modifier applies only to the Column; each child builds its own from a fresh
        // Modifier.
        Column(modifier = modifier) {
            Spacer(modifier = Modifier.height(Dimens.shimmerSpacerHeight.dp))
            // Padding comes before clip and shimmerEffect, so the rounded shape and shimmer cover
            // only the bar's area inside its end padding.
            Spacer(
                modifier = Modifier
                    .height(Dimens.shimmerBarHeight.dp)
                    .fillMaxWidth(1.0f)
                    .padding(end = Dimens.shimmerBarEndPadding.dp)
                    .clip(RoundedCornerShape(Dimens.shimmerCornerRadius.dp))
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.height(Dimens.shimmerSpacerHeight.dp))
            BackgroundBox(
                Modifier.padding(start = Dimens.dividerStartPadding.dp, end = Dimens.dividerEndPadding.dp)
            )
        }
    }
}
