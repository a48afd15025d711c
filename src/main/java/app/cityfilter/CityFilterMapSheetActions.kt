/*
 * Bundles the callbacks a city filter map sheet fires; each defaults to a no-op, so callers pass
 * only the ones they handle.
 */
package app.cityfilter

import androidx.compose.ui.text.input.TextFieldValue
import ru.galtano.mobile.domain.filters.model.CityFilterValue

data class CityFilterMapSheetActions(
    val onSearchTextChanges: (TextFieldValue) -> Unit = {},
    val onSearchPointClick: (CityFilterValue) -> Unit = {},
    val onShopSelect: (CityFilterValue) -> Unit = {},
    val onSheetHiding: () -> Unit = {}
)
