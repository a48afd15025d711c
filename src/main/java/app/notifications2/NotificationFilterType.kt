package app.notifications2

/**
 * Filter of the notification centre; [type] goes to getNotifications as the `group` query (null = no filter).
 * Only ALL is named by the code; the server's other group names are not known from it.
 */
enum class NotificationFilterType(val type: String?) {
    ALL(null),
}
