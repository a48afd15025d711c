package org.koin.generated.DefaultKy

/**
 * [EventSink] holding the event storage it works with.
 */
class EventTrackingStore(
    val eventStorage: ConfigService
) : EventSink {
}
