/*
 * Renders one boolean catalog filter as a row with its name on the left and a switch on the right.
 * Tapping the row flips a locally remembered switch value and then reports the tap through
 * onFilterClick. The switch shows that local value, not the filter's value directly. The filter's
 * active flag sets the text color and whether the switch is enabled.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.extensions.clickableWithInteraction
import app.filter2.CatalogFilter.BoolFilter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.SwitchGaltano

@Composable
fun FilterChip(modifier: Modifier, state: BoolFilter, onFilterClick: () -> Unit) {
    val filterState = state.value
    // Seeded from the filter's checked flag and reset only when the state key stops being equal to
    // the previous one. Until then only clicks change it, so a new checked value arriving under an
    // equal state key is not picked up.
    val onClickCount = remember(state) { mutableStateOf(filterState.checked) }
    val checked = filterState.active
    val clickable =
        Modifier.clickableWithInteraction(checked) {
            // The local toggle runs before the callback, so the switch flips on tap even if the
            // caller does nothing.
            onClickCount.value = !onClickCount.value
            onFilterClick()
        }
    // The click handling wraps the caller's modifier, so padding or sizing passed in by the caller
    // lies inside the clickable area.
    val modifier2 = clickable.then(modifier)
    Row(modifier2, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = filterState.name,
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.body,
            color = if (filterState.active) {
                LocalAppColors.current.textPrimary()
            } else {
                LocalAppColors.current.textSecondary()
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.width(12.dp))
        SwitchGaltano(
            checked = onClickCount.value,
            enabled = filterState.active
        )
    }
}
