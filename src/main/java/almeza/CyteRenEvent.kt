/*
 * Lists the inputs that drive screen state changes: initialisation with the filter feature flag,
 * top-bar and filter updates, new feed paging states, and the results of push-subscription
 * toggling and status loading.
 */
package almeza

import app.errors.ParsedError
import app.notifications2.NotificationFilterType
import app.notifications2.NotificationGroupDomain
import paging2.PagingState

sealed class CyteRenEvent {
    data class Init(val isFiltersFeatureAvailable: Boolean) : CyteRenEvent()

    data class NewTopBarState(val isCheckAllReadNeeded: Boolean) : CyteRenEvent()

    data class NewChosenFilter(val notificationFilterType: NotificationFilterType) : CyteRenEvent()

    data class NewNotificationFeedState(val newState: PagingState<NotificationGroupDomain>) : CyteRenEvent()

    data class PushSubSuccess(val isSubscribed: Boolean) : CyteRenEvent()

    data class PushSubError(val error: ParsedError) : CyteRenEvent()

    /**
     * Unlike PushSubSuccess, which reports the subscription flag, this carries whether the block
     * is needed.
     */
    data class PushSubStatusSuccess(val isBlockNeeded: Boolean) : CyteRenEvent()

    data object PushSubStatusLoading : CyteRenEvent()

    data class PushSubStatusError(val error: ParsedError) : CyteRenEvent()
}
