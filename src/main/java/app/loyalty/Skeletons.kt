/*
 * Provides shimmer skeletons that stand in for content while it loads. Each block is a fixed-size
 * box drawn with shimmerBackground. Screen is the shared card-shaped skeleton, and PlaceholderList
 * and PlaceholderHeader each place it in a single-item row.
 */
package app.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.extensions.shimmerBackground

/**
 * titleWidth is used as the row's content padding; ArticlesContent passes a 20dp start inset.
 */
@Composable
fun PlaceholderList(
    modifier: Modifier = Modifier,
    titleWidth: PaddingValues = PaddingValues(),
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = titleWidth,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Screen(modifier) }
    }
}

/**
 * Clipping comes before the shimmer, so the shimmer is drawn inside the rounded corners.
 */
@Composable
fun PlaceholderCard(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(220.dp)
            .clip(RoundedCornerShape(4.dp))
            .shimmerBackground()
    )
}

/**
 * A 32dp title bar with 24dp of space below it, followed by a row holding one Screen skeleton.
 */
@Composable
fun PlaceholderHeader(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth()
                .height(32.dp)
                .shimmerBackground()
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            item { Screen(Modifier) }
        }
    }
}

/**
 * This has the same shape as PlaceholderCard but is taller, 388dp instead of 220dp.
 */
@Composable
fun PlaceholderTile(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(388.dp)
            .clip(RoundedCornerShape(4.dp))
            .shimmerBackground()
    )
}

/**
 * The frame is fixed at 142 by 320dp. The three blocks take 148 + 16 + 58 + 16 + 64 = 302dp, which
 * leaves 18dp empty at the bottom.
 */
@Composable
internal fun Screen(modifier: Modifier) {
    Column(modifier = modifier.size(width = 142.dp, height = 320.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(148.dp)
                .shimmerBackground()
        )
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(58.dp)
                .shimmerBackground()
        )
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(64.dp)
                .shimmerBackground()
        )
    }
}
