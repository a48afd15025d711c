package app.ui.compose2

import androidx.compose.runtime.Composable
import app.filter2.BooleanFilterValue
import app.ui.sizing.AppStrings

/**
 * The chips of the match filter bar (ShowMatchFilterBar), drawn with the package's FilterChip: one per value,
 * labelled with the value's name, selected while it is checked and enabled while it is active.
 */
@Composable
fun MatchFilterChip(value: BooleanFilterValue, onClick: () -> Unit) {
    FilterChip(label = value.name, selected = value.checked, enabled = value.active, onClick = onClick)
}

/** The trailing chip that opens the whole value list (the match filter screen); never selected. */
@Composable
fun MatchFilterShowMoreChip(onClick: () -> Unit) {
    FilterChip(label = AppStrings.showAll, selected = false, enabled = true, onClick = onClick)
}
