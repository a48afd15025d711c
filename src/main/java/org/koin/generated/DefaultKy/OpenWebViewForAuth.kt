/*
 * Serializable analytics event for opening the browser during SID auth. Its fields default to
 * "SID", "app" and "AUTH", and its event name comes from the eventLabel field.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
internal data class OpenWebViewForAuth(
    private val authType: String = "SID",
    private val typeFront: String = "app",
    private val channel: String? = null,
    private val logUid: String? = null,
    private val partnerName: String? = null,
    private val sdkVersion: String? = null,
    private val clientId: String? = null,
    private val isDefaultColor: String? = null,
    private val eventCategory: String? = "AUTH"
) : AnalyticsEvent {
    private val eventLabel: String = "SID_AUTH open browser"

    override val eventName: String get() = eventLabel
}
