/*
 * Draws one row for a ladder-type catalog filter: a title line, an optional caption with the
 * chosen sub-filter's name and, when a sub-filter is set, a circular button at the trailing edge.
 * Taps on the whole row go to onLadderFilterClick, and taps on the button go to
 * onDropLadderFilterClick; both callbacks receive the same filter value. Nothing is stored here,
 * so the layout follows filter.subFilter on each recomposition.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.filter2.CatalogFilter
import app.ui.sizing.AppLocals
import app.ui.sizing.DefaultCache

/**
 * Ladder filter row: always shows the filter title with a trailing icon; when a
 * sub-filter is set, also shows its name and a drop button.
 */
@Composable
internal fun LadderFilterContent(
    modifier: Modifier,
    filter: CatalogFilter.ListFilter.LadderFilterValue,
    onDropLadderFilterClick: (CatalogFilter.ListFilter.LadderFilterValue) -> Unit,
    onLadderFilterClick: (CatalogFilter.ListFilter.LadderFilterValue) -> Unit,
) {
    // This is read once, so the caption and the trailing button both check the same value.
    val subFilter = filter.subFilter
    // The caller's modifier is chained after the clickable and the 14dp vertical padding, so
    // anything it adds applies inside that padding, and the whole row, padding included, stays
    // tappable.
    Row(
        modifier = Modifier
            .clickable(onClick = { onLadderFilterClick(filter) })
            .padding(
                vertical = 14.dp
            )
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // main content
        Column(
            modifier = Modifier
                .weight(1f, true),
        ) {
            // filter title
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = filter.title,
                    style = AppLocals.typography.current.title,
                    color = DefaultCache.cache.current.textPrimary,
                )
                Icon(
                    painter = painterResource(2131231078),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 2.dp, top = 4.dp),
                    tint = DefaultCache.cache.current.icon,
                )
            }
            // With no sub-filter, the column holds only the title line, and the row's height
            // follows from that line alone.
            if (subFilter != null) {
                Spacer(
                    modifier = Modifier.height(4.dp)
                )
                // The name is limited to one ellipsized line, so a long sub-filter name cannot
                // make the row taller; the weighted column takes only the width left beside the
                // trailing button.
                Text(
                    text = subFilter.name,
                    style = AppLocals.typography.current.caption,
                    color = DefaultCache.cache.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // The button is shown only when there is a sub-filter to drop. Its own clickable sits
        // inside the row's, so a tap on it goes to onDropLadderFilterClick rather than the row
        // handler. The first clip makes the ripple circular, and the 2dp padding leaves an
        // unpainted ring that still counts as touch area. The second clip and the background then
        // paint the filled circle behind the 4dp-padded icon.
        if (subFilter != null) {
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            // Drop button
            Icon(
                painter = painterResource(2131231129),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = { onDropLadderFilterClick(filter) })
                    .padding(
                        2.dp
                    )
                    .clip(CircleShape)
                    .background(
                        color = DefaultCache.cache.current.surfaceVariant
                    )
                    .padding(
                        4.dp
                    ),
            )
        }
    }
}
