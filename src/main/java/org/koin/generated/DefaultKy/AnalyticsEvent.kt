package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer

/**
 * An SDK analytics event sent through [ClickEventTracker] to the clickstream: its name, and its
 * JSON and map forms (through [ObjectSerializer] unless the event gives its own).
 */
interface AnalyticsEvent {
    val eventName: String?

    /** The action the event reports, where it names one. */
    val eventAction: String? get() = null

    fun toJson(): String = ObjectSerializer.toJson(this)

    fun toMap(): Map<String, Any?> = ObjectSerializer.toMap(this)

    companion object {
        fun serializer(): KSerializer<AnalyticsEvent> = SerializerHolder.serializer()
    }
}
