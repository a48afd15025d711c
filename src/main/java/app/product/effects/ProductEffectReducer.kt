/*
 * Folds filter events into one observable filter-list state held in a MutableStateFlow. Arrivals
 * and errors replace the state outright. Loading, city and shop events go through update, so they
 * transform whatever state is current.
 */
package app.product.effects

import app.filters.AvailabilityUiFilter
import app.filters.FilterListState
import app.filters.FiltersEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ProductEffectReducer {

    /**
     * Stays Loading until the first arrival or error event.
     */
    val state = MutableStateFlow<FilterListState>(FilterListState.Loading)

    fun reduce(effect: FiltersEvent) {
        when (effect) {
            is FiltersEvent.NewFiltersLoading -> state.update {
                // Content keeps its filters and is only marked as reloading; any other state
                // becomes Loading.
                when (it) {
                    is FilterListState.Content -> it.copy(isProductsReloading = true)
                    else -> FilterListState.Loading
                }
            }
            is FiltersEvent.NewFiltersArrived -> state.value = FilterListState.Content(
                effect.availabilityUiFilter,
                effect.userCity,
                effect.boolFilters,
                effect.filters,
                effect.filteredProductsCount,
                isProductsReloading = false,
                effect.isClearAllAvailable
            )
            is FiltersEvent.NewFiltersError -> state.value = FilterListState.Error(effect.error)
            is FiltersEvent.CityChanged -> state.update {
                // City and shop events only patch Content; in Loading or Error they leave the
                // state as it is.
                if (it is FilterListState.Content) {
                    return@update it.copy(
                        userCity = effect.userCity
                    )
                } else it
            }
            is FiltersEvent.ShopChanged -> state.update {
                if (it is FilterListState.Content) {
                    with(it.availabilityUiFilter) {
                        // With no city shops, the shop is not applied and the filter's city state
                        // stays null.
                        val newCityState =
                            customerCityShops?.withShop(effect.userShop)
                        // The other two availability flags are carried over unchanged.
                        return@update it.copy(availabilityUiFilter = AvailabilityUiFilter(
                            onlyAvailableOnline,
                            onlyAvailableInCustomerCity,
                            newCityState
                        ))
                    }
                } else it
            }
        }
    }


}
