/*
 * Draws a horizontal bar of joined rating buttons, one per list entry, each showing a thumbs icon
 * for its CustomerAttraction. ratingButtons picks each button's shape, padding and colors from its
 * index and isClicked flag, and maps the attraction to a color and drawable through
 * attractionColor and iconFor. A tap only hands the tapped model to onClick; the highlight changes
 * only when the caller supplies a list with updated isClicked values.
 */
package app.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.SkClr
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction

/**
 * Row height is IntrinsicSize.Max so the 1dp dividers, which use fillMaxHeight, stretch to the
 * tallest button.
 */
@Composable
fun ratingButtons(
    modifier: Modifier = Modifier,
    list: List<RatingButtonUiModel>,
    onClick: (RatingButtonUiModel) -> Unit
) = Row(
    modifier = modifier.height(IntrinsicSize.Max),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    list.forEachIndexed { index, stat ->
        // Only the outer corners of the first and last buttons are rounded
        when (index) {
            0 -> RoundedCornerShape(4.dp).copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp))
            // The branches are checked in order, so a one-item list (lastIndex 0) takes the first
            // branch and only its left corners are rounded.
            list.lastIndex -> RoundedCornerShape(4.dp).copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
            else -> RectangleShape
        }.let { shape ->
            val color = if (stat.isClicked) {
                // A selected button uses the attraction color for both layers, so its 1dp ring
                // blends into a solid fill; an unselected one shows an outline ring around the
                // buttonBackground fill.
                stat.attraction.attractionColor()
            } else SkClr.outline

            val innerContentColor = if (stat.isClicked) {
                stat.attraction.attractionColor()
            } else SkClr.buttonBackground

            // The outer buttons get a 1dp inset on their outside edge to complete the ring there;
            // the dividers between buttons act as the inner edges, so middle buttons get no side
            // inset.
            val contentPadding = when (index) {
                0 -> PaddingValues(start = 1.dp)
                list.lastIndex -> PaddingValues(end = 1.dp)
                else -> PaddingValues()
            }
            // Modifier order matters: the clip keeps the click ripple inside the shape, and the
            // paddings between the two backgrounds leave a 1dp band of the outer color visible.
            Box(
                modifier = Modifier.clip(shape)
                    .clickable { onClick(stat) }
                    .background(
                        color = color,
                        shape = shape
                    )
                    .padding(top = 1.dp, bottom = 1.dp)
                    .padding(contentPadding)
                    .background(
                        color = innerContentColor,
                        shape = shape
                    ),
            ) {

                val tint = if (stat.isClicked) {
                    SkClr.iconSelected
                } else SkClr.textSecondary
                // Icon only: told by the opinion it gives, in the library's words.
                Icon(
                    painter = painterResource(id = stat.attraction.iconFor()),
                    contentDescription = with(LocalAppStrings.current) {
                        when (stat.attraction) {
                            CustomerAttraction.LIKE -> opinionLike
                            CustomerAttraction.NEUTRAL -> opinionNeutral
                            CustomerAttraction.DISLIKE -> opinionDislike
                        }
                    },
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 11.dp, vertical = 8.dp),
                    tint = tint,
                )
            }
        }
        // Dividers go only between buttons: with three items, indexes 0 and 1 each add one, giving
        // two.
        if (index < list.lastIndex) {
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(color = SkClr.outline, shape = RectangleShape)
            )
        }
    }

}

/**
 * Each when here, in iconFor and in the contentDescription lookup is an exhaustive expression over
 * the enum, so a new CustomerAttraction value will not compile until all three handle it.
 */
@Composable
fun CustomerAttraction.attractionColor(): Color =
    when (this) {
        CustomerAttraction.LIKE -> SkClr.positive
        CustomerAttraction.NEUTRAL -> SkClr.neutral
        CustomerAttraction.DISLIKE -> SkClr.negative
    }

private fun CustomerAttraction.iconFor(): Int =
    when (this) {
        CustomerAttraction.LIKE -> R.drawable.thumbs_up_icon
        CustomerAttraction.NEUTRAL -> R.drawable.thumbs_nutral_icon
        CustomerAttraction.DISLIKE -> R.drawable.thumbs_down_icon
    }
