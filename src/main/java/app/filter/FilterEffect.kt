/*
 * These are the events consumed by FilterViewModel.handleEffect. The checkbox events carry whether
 * the selection now differs from the original, and that flag becomes the apply button's enabled
 * state. The other events drive the loading, search and error states.
 */
package app.filter

import app.errors.ParsedError
import app.filter2.BooleanFilterValue

sealed class FilterEffect {
    data class CheckmarkAdded(
        val addedCheckbox: BooleanFilterValue,
        val isItNotEqualToOriginal: Boolean,
    ): FilterEffect()

    data class CheckmarkDropped(
        val droppedCheckbox: BooleanFilterValue,
        val isItNotEqualToOriginal: Boolean,
    ): FilterEffect()

    data class DropAllCheckboxes(val isItNotEqualToOriginal: Boolean): FilterEffect()

    data class NewValues(
        val chosenValues: List<BooleanFilterValue>,
        val allValues: List<BooleanFilterValue>,
    ): FilterEffect()
    /**
     * Switches the body to Loading and turns the search indicator off, while SearchStarted only
     * turns the indicator on.
     */
    object ShowLoading: FilterEffect()
    object SearchStarted: FilterEffect()

    data class SearchError(val parsedError: ParsedError? = null): FilterEffect()
}
