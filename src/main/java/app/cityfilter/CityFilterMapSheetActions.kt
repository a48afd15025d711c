package app.cityfilter

import a1.E_2
import ru.galtano.mobile.domain.filters.model.CityFilterValue

/**
 * Every callback defaults to a no-op, so callers pass only those they handle.
 */
data class CityFilterMapSheetActions(
    val onSearchTextChanges: (E_2) -> Unit = {},
    val onSearchPointClick: (CityFilterValue) -> Unit = {},
    val onShopSelect: (CityFilterValue) -> Unit = {},
    val onSheetHiding: () -> Unit = {}
)
