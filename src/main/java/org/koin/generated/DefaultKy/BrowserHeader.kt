/*
 * Draws a browser-style header bar: a column whose top row holds an optional back arrow, a title
 * that stretches across the free width and a close cross, with an optional thin divider below.
 * Colors switch on isDarkTheme() and sizes come from Dimens. The title is read through the text
 * lambda on each composition, and the two click callbacks fire only when the user taps their icon
 * boxes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sid.sdk.auth.R

@Suppress("unused")
@Composable
fun BrowserHeader(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    text: () -> String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    showLoader: Boolean = true,
) {
    // In dark theme the background is white at very low alpha, so the surface behind the header
    // mostly shows through.
    val background = if (isDarkTheme()) Color(0x03FFFFFF) else Color(0xFFFFFFFF)
    Column(modifier.background(background, RectangleShape)) {
        Row {
            // When enabled is false there is no back click target at all, so onBackClick cannot
            // fire.
            if (enabled) {
                Box(Modifier.clickable { onBackClick() }) {
                    Image(
                        painterResource(R.drawable.ic_sid_arrow_left),
                        stringResource(R.string.sid_browser_header_back_button_text),
                        Modifier.padding(Dimens.iconPadding.dp),
                        colorFilter = ColorFilter.tint(
                            if (isDarkTheme()) Color(0xFFADADAD) else Color(0xFF939393)
                        ),
                    )
                }
            } else {
                // Keeps the title in place when there is no back button
                Spacer(Modifier.width(Dimens.backButtonPlaceholderWidth.dp))
            }
            // A weight of 1 with fill set to true gives the title all the width left after the
            // icons, which pushes the cross to the far end.
            BrowserHeaderTitle(text(), Modifier.weight(1f, true).align(Alignment.CenterVertically))
            Box(Modifier.clickable { onCloseClick() }) {
                Image(
                    painterResource(R.drawable.ic_sid_cross),
                    stringResource(R.string.sid_browser_header_close_button_text),
                    Modifier.padding(Dimens.iconPadding.dp),
                    colorFilter = ColorFilter.tint(
                        if (isDarkTheme()) Color(0xFFADADAD) else Color(0xFF939393)
                    ),
                )
            }
        }
        // showLoader only toggles a faint full-width divider of dividerHeight; no progress
        // indicator is drawn here.
        if (showLoader) {
            Spacer(
                Modifier
                    .height(Dimens.dividerHeight.dp)
                    .fillMaxWidth()
                    .background(Color(0x14080808), RectangleShape)
            )
        }
    }
}
