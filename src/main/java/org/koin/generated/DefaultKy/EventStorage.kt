package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

/**
 * Where ELK analytics events go (implemented by EventTracker): an event, or a click on a named
 * element. ElkAnalyticsConfig and the DI container name it ConfigService.
 */
interface EventStorage {
    fun trackEvent(event: ELKEvents)

    fun trackElement(elementName: String)
}

typealias ConfigService = EventStorage
