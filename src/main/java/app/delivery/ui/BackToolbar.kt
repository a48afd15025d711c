/*
 * Draws a collapsing top bar whose title text comes from the deliveryTitle string, with a back
 * icon as its navigation content. The scroll behavior passed in drives the bar's collapse. Its
 * state fraction also chooses the background colour and the elevation. Colours, strings and
 * typography are read from composition locals each time the bar composes.
 */
package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.sizing.LocalAppColors as LocalColors
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

object BackToolbar {

    @Composable
    fun showToolbar(
        modifier: Modifier,
        scrollBehavior: CollapsingToolbarScrollBehavior,
        onBackClick: () -> Unit,
    ) {
        // Background and elevation use the same exact test, fraction == 1.0F. At 1.0 the bar gets
        // the accent colour and 0.3.dp elevation. Any other value, even 0.99, gives the highlight
        // colour and 0.dp.
        CollapsingToolbar(
            modifier = modifier
                .background(
                    if ((scrollBehavior.state.fraction == 1.0F))
                        LocalColors.current.accent
                    else LocalColors.current.highlight
                ),
            title = CollapsingTitle(
                titleText = AnnotatedString(LocalStrings.current.deliveryTitle),
                expandedTextStyle = LocalTypography.current.textStyleD,
                inlineContentMap = mapOf()
            ),
            scrollBehavior = scrollBehavior,
            elevation = (if ((scrollBehavior.state.fraction == 1.0F)) 0.3F else 0.0F).dp,
            horizontalPadding = 20.dp,
            navigationIcon = {
                Icon(
                    painter = painterResource(id = 2131231131),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onBackClick),
                    tint = LocalColors.current.textColor
                )
            }
        )
    }
}
