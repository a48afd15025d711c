/*
 * Draws the body of a banner bubble as content for a Compose column. It first lays out a filled,
 * padded column with a title row that ends in a close cross, then a row with the caption and the
 * hint. The constructor holds the texts and the colour, each call of invoke lays them out again,
 * and a tap on the cross runs onClick.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import sid.sdk.auth.R

/**
 * Implements the ColumnScope receiver lambda type, so an instance can be passed wherever a
 * column's content lambda is expected.
 */
class BannerBubbleContentLambda(private val color: Color, private val title: String, private val content: @Composable () -> Unit,
                          private val handler: BannerActionHandler, private val onClick: () -> Unit, private val caption: String,
                          private val hint: String) :
    @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // The background is painted before the padding, so the colour reaches the edges while the
        // texts stay inset by the Dimens spacings.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = color, RectangleShape)
                .padding(
                    start = Dimens.smallSpacing,
                    top = Dimens.unitSize,
                    bottom = Dimens.unitSize,
                    end = Dimens.endSpacing
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row {
                // Weight 1f gives the title all the width the close box leaves, so a long title
                // wraps instead of pushing the cross out.
                TextComposables.ShadowText(
                    text = title,
                    modifier = Modifier.weight(1f)
                )

                // requiredSize keeps the tap target at closeButtonSize even when the row offers
                // less room, and the whole box runs onClick.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .requiredSize(Dimens.closeButtonSize)
                        .composed { clickable { onClick() } }
                ) {
                    // The cross sits at the box's end, tinted with the colour resolveColor returns
                    // for black.
                    Image(
                        painter = painterResource(id = R.drawable.ic_sid_cross_without_curve),
                        contentDescription = "",
                        modifier = Modifier.size(Dimens.closeIconSize).align(Alignment.CenterEnd),
                        colorFilter = ColorFilter.tint(resolveColor(Color.Black)),
                    )
                }
            }
            Spacer(modifier = Modifier.size(Dimens.titleSpacing))
            // Weight 1f gives this row the column height left after the title row and spacer.
            Row(
                modifier = Modifier.weight(1f)
            ) {
                TextComposables.CaptionText(
                    text = caption,
                    modifier = Modifier.weight(1f).padding(top = Dimens.sqrtHalf),
                )

                // sizeIn only caps the hint at hintMaxWidth by hintMaxHeight, so it can measure
                // smaller and leave the caption more width.
                HintTextComposables.HintText(
                    hint,
                    "",
                    modifier = Modifier
                        .sizeIn(maxWidth = Dimens.hintMaxWidth, maxHeight = Dimens.hintMaxHeight)
                        .padding(bottom = Dimens.sqrtHalf),
                )
            }
        }
    }
}
