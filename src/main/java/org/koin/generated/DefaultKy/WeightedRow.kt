/*
 * Lays out two placeholder blocks side by side that share the row's width left over after a fixed
 * gap.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Row of two equally weighted placeholder blocks separated by a fixed gap.
 */
@Composable
internal fun WeightedRow(modifier: Modifier = Modifier) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // The Spacer is measured first, then equal weights with fill set split the remainder; a 200 dp
    // row with an 8 dp gap gives each block 96 dp.
    PlaceholderBlock(
        modifier = Modifier.weight(0.5f, true)
    )

    Spacer(
        modifier = Modifier
            .width(BubbleDimens.placeholderGap)
    )

    PlaceholderBlock(
        modifier = Modifier.weight(0.5f, true)
    )
}
