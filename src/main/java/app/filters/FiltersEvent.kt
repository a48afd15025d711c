/*
 * Lists the events a filters screen reacts to: loading, failure with a parsed error, arrival of
 * new filters with the product count and clear-all flag, and city or shop changes.
 */
package app.filters

import app.errors.ParsedError
import app.filter2.CatalogFilter
import ru.galtano.mobile.domain.filters.model.CityFilterValue
import java.util.ArrayList

sealed class FiltersEvent {
    data object NewFiltersLoading : FiltersEvent()
    data class NewFiltersError(val error: ParsedError) : FiltersEvent()
    data class NewFiltersArrived(
        val availabilityUiFilter: AvailabilityUiFilter,
        val boolFilters: ArrayList<CatalogFilter.BoolFilter>,
        val filters: ArrayList<CatalogFilter>,
        val filteredProductsCount: Int,
        val isClearAllAvailable: Boolean,
        val userCity: String
    ) : FiltersEvent()
    data class CityChanged(val userCity: String) : FiltersEvent()
    /**
     * The shop is nullable, so a ShopChanged event may carry no shop at all.
     */
    data class ShopChanged(val userShop: CityFilterValue?) : FiltersEvent()
}
