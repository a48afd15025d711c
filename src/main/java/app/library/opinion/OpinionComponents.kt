/*
 * Draws a horizontally scrolling row of chips, one for each Opinion constant, with the chosen one
 * highlighted. OpinionSelector builds the row from Opinion.values() and hands each entry to
 * OpinionItem, which picks the colours, padding, an optional icon and a label. Taps are not
 * applied here but go to the caller's onClick, so the highlight moves, and the row scrolls to it,
 * only when the caller passes a new chosenOpinion.
 */
package app.library.opinion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import opinions.Opinion

@Composable
fun OpinionSelector(
    modifier: Modifier = Modifier,
    state: LazyListState,
    chosenOpinion: Opinion,
    onClick: (Opinion) -> Unit,
) {
    // values() keeps declaration order, so the index used for scrolling below matches the chip's
    // position in the row.
    val opinions = Opinion.values()

    // Keeps the chosen chip in view whenever the selection changes
    LaunchedEffect(chosenOpinion) {
        // indexOf cannot return -1 because chosenOpinion is itself an Opinion constant; a new
        // selection cancels any scroll still running and starts a new one.
        state.animateScrollToItem(opinions.indexOf(chosenOpinion))
    }

    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 12.dp,
            end = 20.dp,
            bottom = 8.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(opinions) {
            OpinionItem(
                opinion = it,
                selected = it == chosenOpinion,
                onClick = onClick,
            )
        }
    }
}

@Composable
fun OpinionItem(
    modifier: Modifier = Modifier,
    opinion: Opinion,
    selected: Boolean,
    onClick: (Opinion) -> Unit,
) {
    val backgroundColor = if (selected) LocalAppColors.current.primary
    else LocalAppColors.current.secondary

    val textColor = if (selected) LocalAppColors.current.onPrimary
    else LocalAppColors.current.onSecondary

    val textStyle = TextStyle(
        lineHeight = 18.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    // NONE has no icon, so it gets padding of 12 by 6 dp; chips with an icon use 10 by 5 dp.
    val paddings = when (opinion) {
        Opinion.NONE -> PaddingValues(horizontal = 12.dp, vertical = 6.dp)
        else -> PaddingValues(horizontal = 10.dp, vertical = 5.dp)
    }

    val spacing = LocalAppDimens.current.paddingXs2

    // Clipping first keeps the ripple and background inside the rounded shape; padding last sits
    // inside the coloured area and also enlarges the tap target.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(spacing))
            .clickable { onClick(opinion) }
            .background(backgroundColor)
            .padding(paddings),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // NONE maps to null, so no icon is drawn for it; because this when is an expression, a new
        // Opinion constant must get its own branch.
        val iconRes = when (opinion) {
            Opinion.NONE -> null
            Opinion.LIKE -> 2131231172
            Opinion.DISLIKE -> 2131231199
            Opinion.NEUTRAL -> 2131231136
        }

        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = textColor,
            )
        }

        // Merging keeps the theme caption's font while forcing 18 sp lines, centred, without font
        // padding.
        Text(
            text = when (opinion) {
                Opinion.NONE -> LocalAppStrings.current.opinionNone
                Opinion.LIKE -> LocalAppStrings.current.opinionLike
                Opinion.DISLIKE -> LocalAppStrings.current.opinionDislike
                Opinion.NEUTRAL -> LocalAppStrings.current.opinionNeutral
            },
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.caption.merge(textStyle)
        )
    }
}
