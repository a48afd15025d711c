package app.myreviews

import androidx.compose.runtime.Composable
import reviews.ReviewsFilter

/** One chip of the my-reviews filter row: selected as its filter is, labelled by FilterChipLabel. */
@Composable
internal fun FilterChipItem(filter: ReviewsFilter, onClick: () -> Unit) {
    androidx.compose.material3.FilterChip(
        selected = filter.selected,
        onClick = onClick,
        label = { FilterChipLabel(filter) },
    )
}
