/*
 * Serializable analytics event for the offer widget: every instance reports the same eventName,
 * while eventType and optional fields carry the details, and auth type, front type and category
 * have defaults.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class OffersEvent(
    val eventType: String,
    val authType: String = "SID",
    val typeFront: String = "app",
    val channel: String? = null,
    val clientId: String? = null,
    val logUid: String? = null,
    val sdkVersion: String? = null,
    val partnerName: String? = null,
    val eventCategory: String? = "ELK",
    val widgetType: String? = null,
    val widgetName: String? = null,
    val side: String? = null,
    val value: String? = null,
) : AnalyticsEvent {
    /**
     * Declared in the body rather than the constructor, so it is left out of the data class's
     * equals, hashCode and copy.
     */
    override val eventName: String = "SID_ELK_Offer widget"
}
