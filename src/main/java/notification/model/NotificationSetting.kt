package notification.model

/**
 * One notification subscription as the settings screen shows it: its channel, the title next to
 * its switch, and whether it is on. Built from the server's subscription list
 * (RemoteNotificationSettingDTO.toDomain); anonymous users only get [PUSH].
 */
data class NotificationSetting(
    val channel: Channel,
    val title: String,
    val enabled: Boolean,
) {
    val isEnabled: Boolean get() = enabled

    /**
     * The constant's name is the subscription id the server sends and the channel it receives in
     * PUT v1/user-subscriptions/; value is the title shown for it. Ids the app does not know map to
     * [none].
     */
    enum class Channel(val value: String) {
        mobilepush("Push-уведомления"),
        PUSH("Push-уведомления"),
        PUSH_MARKETING("Push-уведомления об акциях"),
        OFFERS("Персональные предложения"),
        MARKETING("Новости и акции"),
        DELIVERY("Статус доставки"),
        EMAIL("Email-рассылка"),
        none(""),
    }

    companion object {
        /** The push entry built from local state when the server has no settings for the user. */
        val PUSH: NotificationSetting = NotificationSetting(Channel.mobilepush, Channel.mobilepush.value, true)

        fun withEnabled(setting: NotificationSetting, enabled: Boolean): NotificationSetting =
            setting.copy(enabled = enabled)

        fun withSubscribed(setting: NotificationSetting, isSubscribed: Boolean): NotificationSetting =
            setting.copy(enabled = isSubscribed)
    }
}
