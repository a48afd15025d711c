package app.galvenor

/** When a push arrived; the notification shown for it carries this time. */
data class NotificationState(val receivedAt: Long)
