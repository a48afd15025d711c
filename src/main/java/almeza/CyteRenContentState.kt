/*
 * Models the main content area as exactly one of four cases: loading, a parsed error, empty, or
 * loaded content.
 */
package almeza

import app.errors.ParsedError
import app.notifications2.NotificationGroupDomain
import paging2.PagingState

/**
 * Loading is the default content state in CyteRenState.
 */
sealed class CyteRenContentState {
    data object Loading : CyteRenContentState()

    data class Error(val parsedError: ParsedError) : CyteRenContentState()

    /**
     * Loaded content pairs the push-subscription status with the feed's paging state.
     */
    data class Content(
        val pushSubState: PushSubStatus,
        val feedState: PagingState<NotificationGroupDomain>,
    ) : CyteRenContentState()

    data object Empty : CyteRenContentState()
}
