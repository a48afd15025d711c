/*
 * Wraps up to three optional availability filters and derives, once at construction, the flags and
 * shop label a screen reads. The derived fields are computed from the three constructor filters,
 * so they never go stale as long as those filters stay unchanged. Equality, hashing and toString
 * use only the three filters, so two instances with equal filters are interchangeable. ShopsLabel
 * supplies the summary of the city-shop list.
 */
package app.filters

import app.filter2.CatalogFilter

class AvailabilityUiFilter(
    val onlyAvailableOnline: CatalogFilter.BoolFilter? = null,
    val onlyAvailableInCustomerCity: CatalogFilter.BoolFilter? = null,
    val customerCityShops: CatalogFilter.CityFilter? = null
) {
    val active = onlyAvailableOnline != null || onlyAvailableInCustomerCity != null || customerCityShops != null
    /**
     * Enabled filters in fixed order: online, customer city, city shops. A null filter, or one
     * whose isEnabled() is false, is skipped.
     */
    val selectedShops = buildList<CatalogFilter> {
        onlyAvailableOnline?.isEnabled()?.let {
            if (it) add(onlyAvailableOnline)
        }
        onlyAvailableInCustomerCity?.isEnabled()?.let {
            if (it) add(onlyAvailableInCustomerCity)
        }
        customerCityShops?.isEnabled()?.let {
            if (it) add(customerCityShops)
        }
    }
    val hasSelection = !selectedShops.isEmpty()
    /**
     * True only when city shops exist, are limited to the customer's city, and the in-city bool
     * filter is absent or disabled. For example, customerCityOnly true with that bool enabled
     * gives false.
     */
    val onlyCustomerCityShops = customerCityShops != null && customerCityShops.customerCityOnly && (onlyAvailableInCustomerCity == null || !onlyAvailableInCustomerCity.isEnabled())
    /**
     * Null when there is no city-shop filter. Zero or one shop gives OneShop with the first
     * address, or null for an empty list. Two or more shops give ManyShops with the count.
     */
    val shopsLabel = customerCityShops?.let {
        if (customerCityShops.allItems.size <= 1) {
            customerCityShops.allItems.firstOrNull()?.let {
                ShopsLabel.OneShop(it.address)
            }
        } else {
            ShopsLabel.ManyShops(customerCityShops.allItems.size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailabilityUiFilter) return false

        if (onlyAvailableOnline != other.onlyAvailableOnline) return false
        if (onlyAvailableInCustomerCity != other.onlyAvailableInCustomerCity) return false
        if (customerCityShops != other.customerCityShops) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination with null counted as 0, matching the fields
     * compared in equals.
     */
    override fun hashCode(): Int {
        var result = onlyAvailableOnline?.hashCode() ?: 0
        result = 31 * result + (onlyAvailableInCustomerCity?.hashCode() ?: 0)
        result = 31 * result + (customerCityShops?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvailabilityUiFilter(onlyAvailableOnline=$onlyAvailableOnline, onlyAvailableInCustomerCity=$onlyAvailableInCustomerCity, customerCityShops=$customerCityShops)"
    }
}
