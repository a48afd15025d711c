/*
 * Draws a loading placeholder in a top-aligned column. A padded, full-width row holds one
 * shimmering block with the click indicator on one side and a second shimmering block beside it,
 * and BackgroundBox sits below the row. All sizes, paddings and the shared corner radius come from
 * Dimens, converted to dp.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip

import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
fun ShimmerLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The end padding uses Dimens.endPadding while the other three sides share basePadding;
        // Arrangement.Center centers both children horizontally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.basePadding.dp,
                    top = Dimens.basePadding.dp,
                    end = Dimens.endPadding.dp,
                    bottom = Dimens.basePadding.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // clip comes before shimmerEffect in the modifier chain, so whatever the effect
                // draws is cut to the rounded shape.
                Spacer(
                    modifier = Modifier
                        .width(Dimens.firstWidth.dp)
                        .height(Dimens.firstHeight.dp)
                        .clip(RoundedCornerShape(Dimens.cornerRadius.dp))
                        .shimmerEffect()
                )
                // Given true, and placed in the same inner row as the first shimmering block.
                ShowClickIndicatorIfClickable(true)
            }
            Spacer(
                modifier = Modifier
                    .width(Dimens.secondWidth.dp)
                    .height(Dimens.secondHeight.dp)
                    .clip(RoundedCornerShape(Dimens.cornerRadius.dp))
                    .shimmerEffect()
            )
        }

        // Drawn below the padded row as the column's second child.
        BackgroundBox()
    }
}
