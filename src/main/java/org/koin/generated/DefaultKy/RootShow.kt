/*
 * Serializable analytics event with fixed defaults for auth type, front, event type and category,
 * plus optional identifying fields. When decoding, eventType must be present even though it has a
 * default.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RootShow(

    val authType: String = "SID",

    val typeFront: String = "app",

    @Required
    val eventType: String = "Show",

    val channel: String? = null,

    val logUid: String? = null,

    val partnerName: String? = null,

    val sdkVersion: String? = null,

    val clientId: String? = null,

    val widgetName: String? = null,

    val widgetType: String? = null,

    val eventCategory: String? = "ELK"

): AnalyticsEvent {

    /**
     * Every instance has this same name, whatever its constructor fields hold.
     */
    override val eventName: String =

        "SID_ELK_Profile screen"
}
