/*
 * Draws a shimmering placeholder bubble inside a column. A full-width, right-aligned row holds two
 * rounded shimmer bars, the second followed by a click indicator, and the bubble background comes
 * after the row.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

internal object BubbleContainerContent2 {
    @Composable
    operator fun ColumnScope.invoke() {
        // Only the end side uses bubbleEndPadding, and Arrangement.Absolute.Right keeps the
        // children on the right whatever the layout direction.
        Row(
            modifier = compose.fillMaxWidth(Modifier, 1F)
                .padding(BubbleDimens.bubblePadding, BubbleDimens.bubblePadding, BubbleDimens.bubbleEndPadding, BubbleDimens.bubblePadding),
            horizontalArrangement = Arrangement.Absolute.Right
        ) {
            Spacer(
                compose.width(compose.height(Modifier, Dimens.rowHeight), Dimens.rowWidth).clip(roundedCornerShape(Dimens.cornerRadius))
                    .shimmerEffect()
            )
            Row {
                Spacer(
                    compose.width(compose.height(Modifier, Dimens.rowPadding), Dimens.rowSpacer).clip(roundedCornerShape(Dimens.cornerRadius))
                        .shimmerEffect()
                )
                // Passing true means the placeholder is always drawn as clickable.
                ShowClickIndicatorIfClickable(true)
            }
        }
        BackgroundBox()
    }
}
