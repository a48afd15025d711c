/*
 * Draws a card from two stacked images, an arrow above a label, inside a box whose height equals
 * the requested size. cardIcon and cardIconOffset both hand their size to cardContent and differ
 * only in isOffset, which flips the whole column by 180 degrees so the arrow ends up at the
 * bottom. The arrow takes iconPadding of height and the label gets what is left, so for a size of
 * 100.dp the arrow is 30.dp tall and the label 70.dp.
 */
package app.game.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.ui.extensions.conditional
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own; the two private sizes below fix the widths of both images and the
 * arrow's height.
 */
object CardSection {

    private val iconSize = 60.dp
    private val iconPadding = 30.dp

    @Composable
    fun cardIcon(size: Dp, modifier: Modifier) {
        cardContent(modifier = modifier, widthInDp = size, isOffset = false)
    }

    @Composable
    fun cardIconOffset(size: Dp, modifier: Modifier) {
        cardContent(modifier = modifier, widthInDp = size)
    }

    @Composable
    fun cardContent(
        modifier: Modifier,
        widthInDp: Dp,
        isOffset: Boolean = true
    ) {
        // The box height is the size passed in, while its width wraps whichever image is wider,
        // here the 65.5.dp arrow.
        Box(
            modifier = modifier.wrapContentWidth().height(widthInDp)
        ) {
            // The whole column is turned by 180 degrees when offset.
            Column(modifier = Modifier.conditional(isOffset) { rotate(degrees = 180f) }) {
                // The arrow is never rotated on its own here, so any flip comes only from the
                // column's rotation above.
                cardArrow(isOffset = false)
                // Subtracting iconPadding keeps the arrow plus label exactly as tall as the box.
                cardLabel(modifier = Modifier.align(Alignment.CenterHorizontally), size = widthInDp - iconPadding)
            }
        }
    }

    @Composable
    fun cardArrow(isOffset: Boolean) {
        // ContentScale.None draws the drawable at its own size inside the fixed bounds, neither
        // stretched nor shrunk.
        Image(
            painter = painterResource(id = 2131231396),
            contentDescription = null,
            modifier = Modifier
                .size(width = iconSize + 5.5.dp, height = iconPadding)
                .conditional(isOffset) { rotate(degrees = 180f) },
            contentScale = ContentScale.None
        )
    }

    @Composable
    fun cardLabel(modifier: Modifier, size: Dp) {
        Image(
            painter = painterResource(id = 2131231397),
            contentDescription = null,
            modifier = modifier
                .size(
                    width = iconSize,
                    height = size
                ),
            contentScale = ContentScale.None
        )
    }

}
