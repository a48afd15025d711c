package analytics

/**
 * A goal reported through AnalyticsTracker.reachGoal: the goal's event name and its parameters.
 */
sealed class AnalyticsEvent(val goal: String, val params: Map<String, Any?> = emptyMap()) {
    /** The push switch on the notification settings screen was turned on or off. */
    class SetPushSettingIsChecked(isChecked: Boolean) :
        AnalyticsEvent("set_push_setting_is_checked", mapOf("is_checked" to isChecked))

    /** The personal offers switch on the notification settings screen was turned on or off. */
    class SetOfferSettingIsChecked(isChecked: Boolean) :
        AnalyticsEvent("set_offer_setting_is_checked", mapOf("is_checked" to isChecked))

    /** The user granted the system notification permission from the settings screen. */
    class EnablePushSettingFromAndroid : AnalyticsEvent("enable_push_setting_from_android")
}
