/*
 * Sends each analytics event to the clickstream client, then logs its name and action.
 */
package org.koin.generated.DefaultKy

class ClickEventTracker(
    private val clickStream: ClickstreamClient
) {
    fun track(event: AnalyticsEvent) {
        clickStream.trackEvent(event)
        LogUtils.logInfo("Events", "Отправлен - " + event.eventName + " " + event.eventAction);
    }
}
