package app.navigation4

/**
 * The screen a push subscription was changed (or the notification centre opened) from, as the
 * analytics events report it.
 */
enum class SubscriptionType {
    DASHBOARD,
    PRODUCT,
    NOTIFICATION_CENTRE,
    NOTIFICATIONS,
    ORDER,
    THX_FOR_ORDER,
}
