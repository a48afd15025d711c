/*
 * Draws a loading placeholder row made of a rounded shimmer block followed by the click indicator,
 * centred horizontally in the enclosing column, which is why the function needs a ColumnScope
 * receiver.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
private fun ColumnScope.BubbleContainerContent8() {
    // widthIn sets a minimum width before fillMaxWidth takes the full available width; padding
    // comes after sizing, so it insets the content, with a separate end value.
    Row(
        modifier = Modifier
            .widthIn(min = Dimens.bubbleWidth.dp)
            .fillMaxWidth(1f)
            .align(Alignment.CenterHorizontally)
            .padding(
                start = Dimens.bubblePadding.dp,
                top = Dimens.bubblePadding.dp,
                end = Dimens.bubblePaddingEnd.dp,
                bottom = Dimens.bubblePadding.dp
            )
    ) {
        // Clipping comes before shimmerEffect so the shimmer is drawn inside the rounded corners.
        Spacer(
            modifier = Modifier
                .width(Dimens.shimmerWidth.dp)
                .height(Dimens.shimmerHeight.dp)
                .clip(RoundedCornerShape(Dimens.cornerRadius.dp))
                .shimmerEffect(),
        )
        ShowClickIndicatorIfClickable(true)
    }
}
