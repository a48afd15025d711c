/*
 * Draws a single-row phone label: an optional remote logo, the phone text filling the remaining
 * width, and a trailing arrow when the row is actionable. The whole row is made clickable through
 * a composed modifier. The click handler is built from the same onClick and item that decide
 * whether the arrow appears. The text color falls back to a resolved default when there is no
 * item.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

@Composable
fun Labeled(
    textPhone: String,
    modifier: Modifier = Modifier.height(IntrinsicSize.Min),
    color: Color = Color.Unspecified,
    logoUrl: String? = null,
    item: UserInfoItem? = null,
    onClick: ((UserInfoItem) -> Unit)? = null,
) {
    // composed lets remember run inside the modifier, so each use keeps one interaction source
    // across recompositions. The indication is null, so taps show no ripple. The clickable is
    // attached even when onClick or item is null.
    val rowModifier = modifier.composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = UserInfoClickAction(onClick, item)
        )
    }
    Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
        // The logo and its spacer are left out entirely when logoUrl is null, so the text starts
        // at the row's edge.
        if (logoUrl != null) {
            RemoteImage(
                logoUrl,
                null,
                Modifier.width(Dimens.logoWidth).height(Dimens.logoHeight),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.width(Dimens.logoSpacing))
        }
        // With no item, the caller's color is ignored and the text uses
        // resolveDefaultBackground(Color.Black). With an item, the given color is used as is.
        val textColor = if (item == null) resolveDefaultBackground(Color.Black) else color
        // A weight of 1f gives the text all the width left after the logo and the arrow, which
        // keeps the arrow at the right end of the row.
        BodyText(textPhone, Modifier.weight(1f), textColor, 3)
        // The arrow needs both a handler and an item. It is tinted with color, so it matches the
        // text color only when item is set.
        if (onClick != null && item != null) {
            Image(
                painter = painterResource(R.drawable.ic_sid_arrow_right),
                contentDescription = stringResource(R.string.sid_user_info_image_description),
                modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}
