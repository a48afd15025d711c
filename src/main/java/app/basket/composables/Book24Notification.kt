/*
 * Shows a dismissible notice made of a header row and a caption below it. The row puts a leading
 * icon at one end and a close icon at the other. Tapping the close icon calls
 * onBook24NotificationClose. The composable holds no visibility state, so the caller decides
 * whether to keep showing it.
 */
package app.basket.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.DefaultPresets
import app.ui.sizing.FlowCache
import app.ui.sizing.IconSet
import app.ui.sizing.LocalAppTypography as LocalTypography

@Composable
fun Book24Notification(
    modifier: Modifier,
    onBook24NotificationClose: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon resource comes from the current FlowCache.cache value cast to IconSet, so a
            // provided value of another type throws ClassCastException here.
            Icon(
                painter = painterResource(id = (FlowCache.cache.current as IconSet).getIconRes()),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // Clipping comes before clickable, so the click ripple stays inside the default preset
            // shape.
            val wishExpanderUpdater = Modifier
                .clip(DefaultPresets.getDefaultPreset())
                .clickable(onClick = onBook24NotificationClose)

            Icon(
                painter = painterResource(id = R.drawable.ic_close_24dp),
                contentDescription = null,
                modifier = wishExpanderUpdater,
                tint = LocalAppColors.current.iconSecondary
            )
        }

        // The caption spans the full width under the header row, in the secondary text colour.
        Text(
            text = LocalAppStrings.current.book24Notification,
            modifier = Modifier
                .fillMaxWidth(),
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.caption
        )
    }

}
