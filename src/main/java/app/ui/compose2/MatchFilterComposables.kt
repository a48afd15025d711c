/*
 * Draws one suggest-filter row: a title with an icon and, when the filter is checked, its value on
 * one line plus a round clear button. The two callbacks split the taps: tapping the row opens the
 * searchable filter, and tapping the clear button drops it.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.filter2.CatalogFilter.SuggestFilter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

@Composable
fun matchFilterRow(
    modifier: Modifier,
    filter: SuggestFilter,
    onDropMatchFilterClick: (SuggestFilter) -> Unit,
    onSearchableMatchFilterClick: (SuggestFilter) -> Unit,
) {
    val filterEnabled = filter.isChecked

    // The caller's modifier is chained after the click and padding, so it acts inside the
    // tappable, padded area.
    Row(
        modifier = Modifier
            .clickable {
                onSearchableMatchFilterClick(filter)
            }
            .padding(vertical = 14.dp)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all the width left over, which keeps the clear button at
        // the trailing edge.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = filter.title,
                    color = LocalAppColors.current.primaryText,
                    style = LocalAppTypography.current.title,
                )
                // This uses the same drawable id as the trailing icon of moreButton.
                Icon(
                    painter = painterResource(2131231078),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        start = 2.dp,
                        top = 4.dp,
                    ),
                    tint = LocalAppColors.current.iconTint,
                )
            }
            // The applied value is shown under the title only when the filter has one
            if (filterEnabled) {
                Spacer(Modifier.height(4.dp))
                // Long values shrink to one line with an ellipsis, so the row height stays fixed.
                Text(
                    text = filter.valueText,
                    color = LocalAppColors.current.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
        if (filterEnabled) {
            Spacer(Modifier.width(8.dp))
            // The inner clickable takes this tap, so dropping the filter does not also fire the
            // row's searchable callback. The first circle clip keeps the ripple round, the 2 dp
            // padding adds touch room, and the second clip makes the rectangular chip background a
            // circle.
            Icon(
                painter = painterResource(2131231129),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        onDropMatchFilterClick(filter)
                    }
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(LocalAppColors.current.chipBackground, RectangleShape)
                    .padding(4.dp),
            )
        }
    }
}
