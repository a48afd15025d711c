/*
 * Groups all of the screen's user-interaction callbacks into one value. Each callback defaults to
 * a no-op, so callers set only the handlers they need. Because it is a data class, two instances
 * are equal only when every lambda they hold is equal, which for lambdas usually means the same
 * instance.
 */
package almeza

import app.notifications2.NotificationDomain
import app.notifications2.NotificationFilterType
import app.notifications2.NotificationGroupDomain
import paging2.PagingState

data class CyteRenActions(
    val onBackButtonClick: () -> Unit = {},
    val onErrorRefreshClick: () -> Unit = {},
    val onPushSubToggleClick: (Boolean) -> Unit = {},
    val onPagingErrorRetryClick: () -> Unit = {},
    val onPagingShowGroup: (PagingState.Content<NotificationGroupDomain>, Int) -> Unit = { _, _ -> },
    val onNotificationClick: (NotificationDomain) -> Unit = {},
    val onNotificationScrolledUp: (Int, NotificationDomain) -> Unit = { _, _ -> },
    val onNotificationStayedOnScreen: (Int, NotificationDomain) -> Unit = { _, _ -> },
    val onNotificationVisibilityChanged: (NotificationDomain, Boolean) -> Unit = { _, _ -> },
    val onCheckAllBtnClick: () -> Unit = {},
    val onSettingsBtnClick: () -> Unit = {},
    val onNotificationFilterClick: (NotificationFilterType) -> Unit = {},
)
