/*
 * Serializable analytics event whose name is always "SID_ELK_Adaptive"; toMap hands the whole
 * object to ObjectSerializer to turn it into a map.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class AdaptiveEvent(
    val authType: String = "SID",
    val typeFront : String = "app",
    val eventType : String,
    val channel: String? = null,
    val logUid: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val eventCategory: String? = "ELK"
) : AnalyticsEvent {
    override val eventName = "SID_ELK_Adaptive"

    /**
     * Requires every field except eventType and takes no defaults, so eventType is always "Show"
     * when this constructor is used.
     */
    constructor(
        authType: String,
        typeFront: String,
        channel: String?,
        logUid: String?,
        partnerName: String?,
        sdkVersion: String?,
        clientId: String?,
        eventCategory: String?
    ) : this(authType, typeFront, "Show", channel, logUid, partnerName, sdkVersion, clientId, eventCategory)

    override fun toMap(): Map<String, Any?> {
        return ObjectSerializer.toMap(this)
    }
}
