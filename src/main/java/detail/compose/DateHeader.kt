/*
 * Draws a one-row date header: a calendar icon followed by the given date as caption text, with
 * both items centered vertically.
 */
package detail.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core2.MoscowDate
import app.interaction.formatDateMoscow
import app.otp.styledText
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

@Composable
fun DateHeader(modifier: Modifier, date: MoscowDate) {
    // The caller's modifier goes on the Row, so the caller controls the header's size and
    // placement.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The pattern asks for the day number, the full month name and a four-digit year.
        val dateString = date.formatDateMoscow("d MMMM yyyy")
        // The calendar drawable and the secondary text color are passed here; the date text below
        // uses the same color.
        styledText(
            null,
            null,
            LocalAppColors.current.textSecondary(),
            app.resourses.R.drawable.ic_calendar_event_16
        )
        // The 6.dp start padding is the only gap between the icon and the date.
        Text(
            dateString,
            modifier = Modifier.padding(start = 6.dp),
            style = LocalAppTypography.current.caption,
            color = LocalAppColors.current.textSecondary(),
        )
    }
}
