/*
 * Renders the text of one review-filter chip. The filter type picks the localized label, and the
 * selected flag picks between the selected and unselected text colours.
 */
package app.myreviews

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import reviews.ReviewsFilter
import reviews.ReviewsFilterType
import app.ui.sizing.LocalAppColors as LocalColors
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

@Composable
internal fun FilterChipLabel(filter: ReviewsFilter) {
    val strings = LocalStrings.current
    // Used as an expression without an else branch, this when must cover every ReviewsFilterType
    // value, so a new type needs a label here before the code compiles.
    val label = when (filter.type) {
        ReviewsFilterType.ALL -> strings.reviewsFilterAll
        ReviewsFilterType.FAVORITES -> strings.reviewsFilterFavorites
        ReviewsFilterType.WITH_TEXT -> strings.reviewsFilterWithText
        ReviewsFilterType.WITH_VIDEO -> strings.reviewsFilterWithVideo
    }
    Text(
        text = label,
        style = LocalTypography.current.chipLabel,
        color = if (filter.selected) LocalColors.current.selectedText else LocalColors.current.unselectedText
    )
}
