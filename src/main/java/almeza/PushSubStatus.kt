package almeza

/** The push-subscription block at the top of the notification centre. */
sealed class PushSubStatus {
    /** No block: push is on, or its status is not needed. */
    data object Hidden : PushSubStatus()

    /** The block with its toggle; [isLoading] while a change is being sent. */
    data class Success(val isSubscribed: Boolean = false, val isLoading: Boolean = false) : PushSubStatus()
}
