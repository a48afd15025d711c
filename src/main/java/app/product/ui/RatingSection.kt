/*
 * Renders a product's rating strip. RatingRow lays out a fixed-height row with RatingSummary at
 * the start and the rating buttons pushed to the end, sending summary taps to onMore and button
 * picks to onSelect. RatingSummary picks one of three presentations from the vote count, and the
 * same count decides both the leading visual and the caption. Only the caption, with its optional
 * arrow, is clickable.
 */
package app.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import catalog.Rating
import app.ui.list.RatingButtonUiModel
import app.ui.list.ratingButtons
import app.ui.product.RatingStatsText
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

/**
 * The caller's modifier is extended, not replaced, so the row always fills the width at 36dp
 * height on top of whatever the caller passed.
 */
@androidx.compose.runtime.Composable
fun RatingRow(
    modifier: androidx.compose.ui.Modifier,
    rating: Rating,
    list: List<RatingButtonUiModel>,
    onMore: () -> Unit,
    onSelect: (RatingButtonUiModel) -> Unit
) {
    androidx.compose.foundation.layout.Row(
        modifier = modifier.fillMaxWidth().height(36.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        RatingSummary(rating) {
            onMore()
        }
        // The weighted spacer takes all leftover width, so the summary stays at the start and the
        // buttons at the end however wide the row is.
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.weight(1F))
        ratingButtons(
            list = list
        ) { selected -> onSelect(selected) }
    }
}

@androidx.compose.runtime.Composable
fun RatingSummary(
    rating: Rating,
    showArrow: Boolean = true,
    onClick: () -> Unit
) {
    val count = rating.votes

    // Order matters: 20 or more is checked first, then exactly zero, and everything else falls to
    // fewRatingsText, including 1 to 19 and any negative value. For example, 5 votes gives
    // fewRatingsText, while 25 votes gives "25 " followed by what ru returns for 25 and the three
    // forms.
    val summaryText = when {
        count >= 20 -> "$count ${LocalAppStrings.current.ru(
            count,
            "оценок",
            "оценка",
            "оценки"
        )}"

        count == 0 -> LocalAppStrings.current.noRatingsText
        else -> LocalAppStrings.current.fewRatingsText
    }
    androidx.compose.foundation.layout.Row(
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        content = {
            if (count >= 20) {
                // This uses the same 20-vote threshold as summaryText, so numeric stats in a fixed
                // 32 by 16 dp box appear only alongside the counted caption. Otherwise a heart
                // icon takes their place.
                RatingStatsText(
                    modifier = androidx.compose.ui.Modifier
                        .padding(horizontal = 2.dp, vertical = 10.dp)
                        .height(16.dp)
                        .width(32.dp),
                    ratingStats = rating,
                    textStyle = LocalAppTypography.current.ratingValueStyle,
                    shadowSize = 18.dp,
                    lineHeightAlignment = androidx.compose.ui.text.style.LineHeightStyle.Alignment.Bottom
                )
            } else androidx.compose.material.Icon(
                androidx.compose.ui.res.painterResource(
                    if (count == 0) {
                        R.drawable.ic_empty_heart
                    } else {
                        R.drawable.ic_dark_heart
                    }
                ),
                contentDescription = null,
                tint = androidx.compose.ui.graphics.Color.Unspecified
            )
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier
                    .padding(start = 8.dp)
                    .clip(LocalAppShapes.current.small)
                    .clickable { onClick() }
            ) {
                // Line height is fixed at 16sp with font padding off and no trimming, overriding
                // those fields of captionStyle while keeping the rest of it.
                androidx.compose.material.Text(
                    text = summaryText,
                    color = LocalAppColors.current.textColor,
                    style = LocalAppTypography.current.captionStyle.copy(
                        lineHeight = 16.sp,
                        platformStyle = androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = androidx.compose.ui.text.style.LineHeightStyle(
                            androidx.compose.ui.text.style.LineHeightStyle.Alignment.Proportional,
                            androidx.compose.ui.text.style.LineHeightStyle.Trim.None
                        )
                    )
                )
                // RatingRow leaves showArrow at its default of true, so the arrow is hidden only
                // for callers that pass false.
                if (showArrow) {
                    androidx.compose.material.Icon(
                        painterResource(R.drawable.ic_right),
                        contentDescription = null,
                        tint = LocalAppColors.current.arrowTint
                    )
                }
            }
        }
    )
}
