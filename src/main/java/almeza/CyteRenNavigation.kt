/*
 * Commands for one-off effects: going back, opening an order by id, opening settings, or showing a
 * styled snackbar.
 */
package almeza

import app.snackbar.SnackbarType

sealed class CyteRenNavigation {
    data object NavBack : CyteRenNavigation()

    data class NavOrderDetail(val orderId: String) : CyteRenNavigation()

    data object NavSettings : CyteRenNavigation()

    data class ShowSnackbar(val text: String, val snackbarStyle: SnackbarType) : CyteRenNavigation()
}
