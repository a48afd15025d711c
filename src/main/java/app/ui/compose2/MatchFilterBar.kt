/*
 * Draws one filter section. A header row holds the filter name, an optional help icon and an
 * optional reset link. Below it, a wrapping group of chips shows one chip per filter value,
 * followed by a show-more chip. The composable keeps no state of its own. Every tap goes out
 * through the passed callbacks: the filter for reset and show-more, the filter with the tapped
 * value for a chip, or the filter's icons for the help icon.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter.SuggestFilter
import app.filter2.FilterIcons
import app.ui.sizing.AppColors
import app.ui.sizing.AppDimens
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalTypography as Typography
import ru.galtano.mobile.R

/**
 * FlowRow belongs to an experimental layout API, which is why the opt-in is needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShowMatchFilterBar(
    modifier: Modifier,
    filter: SuggestFilter,
    onDropMatchFilterClick: (SuggestFilter) -> Unit,
    onMatchFilterChipClick: (SuggestFilter, BooleanFilterValue) -> Unit,
    onMatchFilterShowMoreClick: (SuggestFilter) -> Unit,
    onMatchFilterInfoClick: (FilterIcons) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the name and icon all remaining width, so the reset link keeps its
            // natural size at the end of the row.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = filter.name,
                    color = AppColors.current.textPrimary(),
                    style = Typography.current.titleStyle
                )
                // Copying icon into a local lets the null check smart-cast it for use inside the
                // click lambda.
                val filterIcons = filter.icon
                if (filterIcons != null) {
                    Spacer(modifier = Modifier.width(4.dp))
                    // Clipping before clickable bounds the touch ripple to the circle. The icon is
                    // shifted 2dp down by its top padding.
                    Icon(
                        painter = painterResource(R.drawable.ic_help_geo_filter),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .clip(CircleShape)
                            .clickable {
                                onMatchFilterInfoClick(filterIcons)
                            },
                        tint = AppColors.current.iconTint()
                    )
                }
            }

            // The reset link appears only while the filter is checked, 20dp after the name block.
            if (filter.isChecked) {
                Spacer(modifier = Modifier.width(20.dp))
                Text(
                    text = AppStrings.current.resetFilter,
                    modifier = Modifier
                        .clip(RoundedCornerShape(AppDimens.current.cornerRadiusSmall))
                        .clickable {
                            onDropMatchFilterClick(filter)
                        },
                    color = AppColors.current.linkText(),
                    style = Typography.current.linkStyle
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Chips wrap onto new lines when the width runs out, with 8dp between chips both across
        // and down.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip's lambda captures its own value, so a tap reports exactly that value
            // together with the filter.
            filter.values.forEach { value ->
                MatchFilterChip(
                    value = value,
                    onClick = { onMatchFilterChipClick(filter, value) }
                )
            }

            // The show-more chip is always added last, even when the filter has no values.
            MatchFilterShowMoreChip(
                onClick = { onMatchFilterShowMoreClick(filter) }
            )
        }
    }
}
