package app.product.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.notifications2.NotificationFilterType
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography

/**
 * A lazy row with one chip per NotificationFilterType, the chip of [selected] highlighted; a tap reports the chip's
 * type to [onFilterClick]. The chip is EnumRowItem's (the lowered item of this row, built by EnumRowBuilder): clipped
 * to 4 dp corners, clickable, primary / onPrimary colours when selected, chip background otherwise, 12 x 6 dp padding,
 * label by ordinal (first/second/thirdFilterLabel) in the filterChip style, one line.
 * [modifier] and [listState] may be null (the one caller passes null for both): then the plain Modifier and a
 * remembered list state are used.
 */
@Composable
fun FilterChipRow(
    modifier: Modifier?,
    listState: LazyListState?,
    selected: NotificationFilterType?,
    onFilterClick: (NotificationFilterType) -> Unit,
) {
    LazyRow(
        modifier = modifier ?: Modifier,
        state = listState ?: rememberLazyListState(),
    ) {
        items(NotificationFilterType.entries) { filterType ->
            val isSelected = filterType == selected
            val colors = AppColors.current
            val label = when (filterType.ordinal) {
                0 -> AppStrings.firstFilterLabel
                1 -> AppStrings.secondFilterLabel
                else -> AppStrings.thirdFilterLabel
            }
            Text(
                text = label,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { onFilterClick(filterType) }
                    .background(if (isSelected) colors.primary() else colors.chipBackground())
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (isSelected) colors.onPrimary() else colors.textPrimary,
                maxLines = 1,
                style = AppTypography.filterChip,
            )
        }
    }
}
