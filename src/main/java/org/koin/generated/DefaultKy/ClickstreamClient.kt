package org.koin.generated.DefaultKy

import android.content.Context

/** The SDK's network client as the clickstream sender gets it ([NetworkClientHolder]). */
interface NetClient

/**
 * Stand-in for the SDK's clickstream sender (an analytics service, not rebuilt here): each event
 * is logged with its JSON form under "Clickstream" and sent nowhere.
 */
class ClickstreamClient(
    private val context: Context,
    private val ramStorage: RamStorage,
    private val netClient: NetClient?,
    private val coroutineScopes: CoroutineScopes,
) {
    fun trackEvent(event: AnalyticsEvent) {
        LogUtils.logInfo("Clickstream", runCatching { event.toJson() }.getOrDefault(event.eventName.orEmpty()))
    }
}
