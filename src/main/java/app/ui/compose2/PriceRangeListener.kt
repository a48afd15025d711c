package app.ui.compose2

import androidx.compose.runtime.MutableState
import app.filter2.CatalogFilter
import androidx.compose.ui.focus.FocusState as FocusInfo
import kotlin.Unit
import kotlin.jvm.functions.Function1
import androidx.compose.ui.text.input.TextFieldValue as TextValue

class PriceRangeListener(
    val onChange: (CatalogFilter.RangeFilter, Int, Int?) -> Unit,
    val filter: CatalogFilter.RangeFilter,
    val pending: MutableState<Boolean>,
    val minText: MutableState<TextValue>,
    val maxText: MutableState<TextValue>,
) : Function1<FocusInfo, Unit> {
    override fun invoke(p1: FocusInfo) {
        // Gaining focus only marks an edit as pending. Losing focus applies it once, then clears
        // the flag.
        if (p1.isFocused) {
            pending.value = true
        } else if (pending.value) {
            val minVal = minText.value.annotatedString.text.toIntOrNull()
            val maxVal = maxText.value.annotatedString.text.toIntOrNull()
            // Never below the other field's value, or above the filter's bound when that is empty
            val adjustedMax = maxVal?.let {
                // Example: min 100, max 50 gives 100. With min empty, the cap is filter.maxValue.
                // An empty or unparsable max stays null.
                val cap = minVal ?: filter.maxValue
                if (minVal != null) { if (it < cap) cap else it } else { if (it > cap) cap else it }
            }
            maxText.value = TextValue(adjustedMax?.toString() ?: "")
            // An empty max sends filter.maxValue in its place.
            onChange.invoke(filter, adjustedMax ?: filter.maxValue, minVal)
            pending.value = false
        }
    }
}
