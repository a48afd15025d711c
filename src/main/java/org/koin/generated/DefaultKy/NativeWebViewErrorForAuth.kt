/*
 * A serializable analytics event for a native web-view error in the SID auth flow. Every instance
 * carries the same fixed eventName.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class NativeWebViewErrorForAuth(
    val authType: String = "SID",
    val typeFront: String = "app",
    val channel: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val finalEvent: String? = null,
    val eventType : String,
    val eventCategory : String? = "webView"
) : AnalyticsEvent {
    override val eventName: String? = "SID_Auth native error"

    /**
     * Callers supply only channel, partner, client and event type. sdkVersion is fixed here,
     * finalEvent stays null, and the other fields repeat the primary defaults.
     */
    constructor(channel: String?, partnerName: String?, clientId: String?, eventType: String) : this(
        "SID",
        "app",
        channel,
        partnerName,
        "android_1.8.15",
        clientId,
        null,
        eventType,
        "webView"
    )
}
