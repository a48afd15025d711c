// Stand-in for the Galvenor push and in-app messaging SDK's RemoteMessage2: the SDK part is not in this program.
package pushes

/** A Galvenor push as the SDK keeps it between receipt and display (NotificationScheduler -> NotificationWorker). */
data class RemoteMessage2(
    val uniqueKey: String,
    val title: String,
    val description: String,
    val pushLink: String?,
    val imageUrl: String?,
    val payload: String?,
)
