/*
 * Holds the whole screen state. A fresh instance selects the ALL filter, hides check-all, disables
 * filters and shows loading content.
 */
package almeza

import app.notifications2.NotificationFilterType

data class CyteRenState(
    val isCheckAllTopBarBtnNeeded: Boolean = false,
    val chosenNotificationFilter: NotificationFilterType = NotificationFilterType.ALL,
    val isFiltersAvailable: Boolean = false,
    val contentState: CyteRenContentState = CyteRenContentState.Loading,
)
