package app.product.actions

import app.product5.ProductRetailStats

sealed class RetailStatsState {
    object Empty : RetailStatsState()

    object Error : RetailStatsState()

    object Loading : RetailStatsState()

    data class Loaded(
        val retailStats: ProductRetailStats
    ) : RetailStatsState() {
        /**
         * True when the lowest and highest shop prices differ, so equal prices mean no difference
         * to show.
         */
        fun hasDifference() = retailStats.minRetailPrice != retailStats.maxRetailPrice
    }
}
