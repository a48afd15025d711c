package app.filters

import app.filter2.FiltersScreenDomain

/**
 * Single events of app.galtano.callbacks.FiltersViewModel: freshly loaded filters to show, and the
 * match (search) filter screen to open for a requester id.
 */
sealed class NavigationAction {
    data class ShowFilters(val filters: FiltersScreenDomain) : NavigationAction()
    data class OpenMatchFilterScreen(val requesterId: String) : NavigationAction()
}
