/*
 * Holds the given provider and exposes it typed as EventDataProvider.
 */
package org.koin.generated.DefaultKy

class EventDataHolder(
    eventDataProvider: DeviceStateProvider,
) : EventDataSource {
    val eventDataProvider: EventDataProvider = eventDataProvider
}
