// Stand-in for the Galvenor push and in-app messaging SDK's NotificationState: the SDK part is not in this program.
package app.galvenor

/** When a push arrived; the notification shown for it carries this time. */
data class NotificationState(val receivedAt: Long)
