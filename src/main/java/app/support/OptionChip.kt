/*
 * Renders one filter chip in a lazy row. The option at the given index is compared with the
 * selected filter, and that comparison picks the colors. A tap only reports the filter through
 * onSelect, so the caller must rebuild the chip with the new selection for it to show as selected.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.events.EventFilter
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.LocalAppDimens as LocalDimens

class OptionChip(
    val options: Array<Enum<*>>,
    val selected: EventFilter,
    val flags: Int,
    val onSelect: (EventFilter) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Every element of options must be an EventFilter, or this cast throws ClassCastException.
        val theme = options[index] as EventFilter
        val isSelected = theme == selected
        // Remembered per onSelect and theme, so the click lambda keeps its identity across
        // recompositions and is rebuilt only when either of them changes.
        val onClick = remember(onSelect, theme) { { onSelect(theme) } }
        val colors = DefaultCache.cache.current
        val background = if (isSelected) colors.selectedBackground() else colors.unselectedBackground()
        val contentColor = if (isSelected) colors.selectedContent() else colors.unselectedContent()
        // Because text is a when expression, it must map every EventFilter entry. Modifier order
        // matters: clip comes first so the click area and background are cut to 4dp rounded
        // corners, and padding comes last so the colored background extends around the text.
        Text(
            text = when (theme) {
                EventFilter.ALL -> LocalAppStrings.current.eventFilterAll
                EventFilter.TODAY -> LocalAppStrings.current.eventFilterToday
                EventFilter.UPCOMING -> LocalAppStrings.current.eventFilterUpcoming
                EventFilter.FREE -> LocalAppStrings.current.eventFilterFree
                EventFilter.FAVORITES -> LocalAppStrings.current.eventFilterFavorites
                EventFilter.VOLUNTEER -> LocalAppStrings.current.eventFilterVolunteer
            },
            style = LocalAppTypography.current.textStyleAc,
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.clip(LocalDimens.current.let { RoundedCornerShape(4.dp) })
                .clickable(onClick = onClick)
                .background(background, RectangleShape)
                .padding(horizontal = 12.dp, vertical = 6.dp),
        )
    }
}
