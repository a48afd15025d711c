package org.koin.generated.DefaultKy

/** The SDK's event tracking as the container hands it out ([EventTrackingStore]), like [EventHandler]. */
interface EventSink
