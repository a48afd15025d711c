/*
 * Draws a close-button icon from the given drawable resource, with a localized content description
 * and a tint from Color.icon(). The modifier is built from the inside out: Modifier is padded by
 * Dimens.closeButtonDimen, the result is rotated by the rotation argument, and that is passed to
 * wrapContentSize.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

@Composable
fun CloseButtonContent(
    drawableRes: Int,
    rotation: Float
) {
    val painter = painterResource(drawableRes)
    Image(
        painter = painter,
        contentDescription = stringResource(
            id = R.string.sid_browser_header_close_button_text
        ),
        modifier = wrapContentSize(
            rotated(
                compose.padding(Modifier, Dimens.closeButtonDimen),
                rotation
            ),
            null,
            3
        ),
        colorFilter = ColorFilter.tint(Color.icon())
    )
}
