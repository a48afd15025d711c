/*
 * Analytics error event with fixed defaults for auth type, front type and event category.
 * ObjectSerializer turns it into JSON or a string map, and its event name is always the fixed
 * screen label.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * A class represents the error event.
 */
@Serializable
data class ErrorEvent(
    private val authType : String = "SID",
    private val typeFront: String = "app",
    private val eventType: String,
    private val errorType: String?,
    private val channel: String? = null,
    private val logUid: String? = null,
    private val partnerName: String? = null,
    private val sdkVersion: String? = null,
    private val clientId: String? = null,
    private val eventCategory: String? = "ELK",
) : AnalyticsEvent {
    /**
     * A fixed label, identical for every instance, returned by eventName.
     */
    private val screen : String =  "SID_Error screen"

    /**
     * This secondary constructor fills sdkVersion with a fixed version string and keeps the SID,
     * app and ELK values, so callers cannot set sdkVersion or eventCategory through it.
     */
    constructor(
        eventType: String,
        errorType: String?,
        channel: String?,
        logUid: String?,
        partnerName: String?,
        clientId: String?
    ) : this(
        authType = "SID",
        typeFront = "app",
        eventType = eventType,
        errorType = errorType,
        channel = channel,
        logUid = logUid,
        partnerName = partnerName,
        sdkVersion = "android_1.8.15",
        clientId = clientId,
        eventCategory = "ELK"
    )
    override fun toJson(): String {
        return ObjectSerializer.toJson(this)
    }

    override val eventName: String get() {
        return screen
    }


    override fun toMap(): Map<String, String?> {
        return ObjectSerializer.toMap(this)
    }


}
