/*
 * Commits a typed numeric range once the input loses focus after having held it. Gaining focus
 * sets flagState. The next blur with the flag set raises the upper value to at least the lower
 * one, rewrites the upper field, reports the range and clears the flag.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import app.filter2.CatalogFilter
import numbers.NumberUtils

class RangeSelectionHandler(
    val onRangeChanged: (CatalogFilter.RangeFilter, Int?, Int) -> Unit,
    val bounds: CatalogFilter.RangeFilter,
    val flagState: MutableState<Boolean>,
    val fromState: MutableState<TextFieldValue>,
    val toState: MutableState<TextFieldValue>
) : (FocusState) -> Unit {
    override fun invoke(fstate: FocusState) {
        if (!fstate.isFocused) {
            if (flagState.value) {
                val from = NumberUtils.toIntValueOfText(fromState.value.annotatedString.text)
                // The upper value is never allowed below the lower one (or the range minimum)
                val newTo = NumberUtils.toIntValueOfText(toState.value.annotatedString.text)?.let { to ->
                    val lower = from ?: bounds.minValue
                    // For example, from "50" and to "20" gives 50; with from empty, a value below
                    // bounds.minValue becomes that minimum.
                    if (to < lower) lower else to
                }
                // When the upper text yields no number, the field is cleared and bounds.maxValue
                // is reported instead.
                toState.value =
                    TextFieldValue(newTo?.toString().orEmpty())
                onRangeChanged(bounds, from, newTo ?: bounds.maxValue)
                flagState.value = false
            }
        } else {
            flagState.value = true
        }
    }
}
