/*
 * Draws a loading placeholder. A full-width box holds a single bar whose width, height and corner
 * radius come from BubbleDimens. The bar is clipped to a rounded shape and has the shimmerEffect
 * modifier applied. The caller's modifier sizes and places the outer box only.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
    // The caller's modifier is extended with fillMaxWidth. TopStart applies only to children that
    // do not set their own alignment.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the box's TopStart for this bar. Because clip comes before
        // shimmerEffect in the chain, anything shimmerEffect draws is confined to the rounded
        // shape.
        Spacer(
            modifier = Modifier
                .width(BubbleDimens.firstLineWidth)
                .height(BubbleDimens.firstLineHeight)
                .clip(RoundedCornerShape(BubbleDimens.shimmerCornerRadius))
                .align(Alignment.Center)
                .shimmerEffect()
        )
    }
}
