/*
 * Renders a progress summary: a row of caption text and tinted icons above a horizontal progress
 * bar. The width argument decides both which row is shown and how full the bar is, so 300 is both
 * the wide-layout threshold and the point where the bar is full. Colours, strings and text styles
 * come from DefaultCache, LocalAppStrings and LocalAppTypography at composition time.
 */
package app.ui.compose3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun Content(modifier: Modifier = Modifier, width: Int) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Wide layouts show an extra icon and the longer caption
            if (width >= 300) {
                // Both branches end with the same muted icon and trailing text. The wide branch
                // starts with an accent-tinted icon and the wide caption, while the narrow branch
                // starts with the shorter caption, which gets 4 dp end padding instead.
                val colors = DefaultCache.cache.current
                Image(painter = painterResource(id = 2131231116), contentDescription = null, modifier = Modifier.padding(horizontal = 4.dp), colorFilter = ColorFilter.tint(colors.accent))
                Text(text = LocalAppStrings.current.wideProgressText, color = colors.textPrimary, style = LocalAppTypography.current.labelText)
                Image(painter = painterResource(id = 2131231166), contentDescription = null, modifier = Modifier, colorFilter = ColorFilter.tint(colors.iconMuted))
                Text(text = LocalAppStrings.current.progressTrailingText, modifier = Modifier.padding(start = 4.dp), color = colors.textPrimary, style = LocalAppTypography.current.labelText)
            } else {
                val colors = DefaultCache.cache.current
                Text(text = LocalAppStrings.current.narrowProgressText, modifier = Modifier.padding(end = 4.dp), color = colors.textPrimary, style = LocalAppTypography.current.labelText)
                Image(painter = painterResource(id = 2131231166), contentDescription = null, modifier = Modifier, colorFilter = ColorFilter.tint(colors.iconMuted))
                Text(text = LocalAppStrings.current.progressTrailingText, modifier = Modifier.padding(start = 4.dp), color = colors.textPrimary, style = LocalAppTypography.current.labelText)
            }
        }
        // The fraction is width divided by 300: width 150 gives 0.5, and width 300 gives a full
        // bar, the same value at which the row switches to the wide layout. The empty
        // drawStopIndicator lambda draws nothing at the end of the track.
        LinearProgressIndicator(
            progress = { width / 300f },
            modifier = modifier.fillMaxWidth(),
            color = DefaultCache.cache.current.accent,
            trackColor = DefaultCache.cache.current.progressTrack,
            strokeCap = StrokeCap.Butt,
            gapSize = (-10).dp,
            drawStopIndicator = {}
        )
    }
}
