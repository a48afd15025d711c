package app.product.actions

import domain.ErrorInfo

sealed class RetailStatsState {
    object Empty : RetailStatsState()

    object Error : RetailStatsState()

    data class Data(
        val retailStats: ErrorInfo
    ) : RetailStatsState() {
        /**
         * True when current and previous differ by equals, so equal values mean no difference to
         * show.
         */
        val hasDifference get() = retailStats.current != retailStats.previous
    }
}
