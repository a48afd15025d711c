package ui.product

import androidx.compose.ui.unit.Dp

/** How showPagination lays out the old and the current price: side by side [spacing] apart, or stacked. */
sealed class CityEvent {
    data class Page(val spacing: Dp) : CityEvent()
    data object Ellipsis : CityEvent()
}
