/*
 * Turns each batch of events into an EventsPackage and passes it to the downstream collector emit.
 * Before sending, it reads the device info and makes sure a device id and a session id exist,
 * creating each one only when its stored value is empty. It then attaches both, along with the
 * language, to the package's profile. All providers are reached through casts from
 * holder.provider, so a provider of another type fails with ClassCastException.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector

class EventListCollector(
    val emit: FlowCollector<EventsPackage>,
    val holder: EventPipeline
): FlowCollector<List<Event>> {
    override suspend fun emit(value: List<Event>) {
        val provider = this.holder.provider as EventsProvider
        val device = (provider.deviceSource as DeviceInfoSource).deviceInfo()
        val profileProvider = provider.profileProvider as ProfileProvider
        val deviceIdProvider = profileProvider.deviceIdProvider as DeviceIdProvider
        // Generate and persist the device id once, guarded by a double-checked lock
        if (deviceIdProvider.cachedId.length == 0) {
            synchronized(deviceIdProvider) {
                if (deviceIdProvider.cachedId.length == 0) {
                    val generatedId = deviceIdProvider.generateId()
                    deviceIdProvider.cachedId = generatedId
                    (deviceIdProvider.deviceIdStorage as DeviceIdStorage).save(deviceIdProvider.context, generatedId)
                }
            }
        }

        val deviceId = deviceIdProvider.cachedId
        val sessionProvider = profileProvider.sessionProvider as SessionProvider
        if (sessionProvider.sessionId.length == 0) {
            // The session id is the generated SessionInfo text, a space, then the current device
            // id. It is built only while sessionId is empty.
            sessionProvider.sessionId = SessionInfo.generate().toString() + " " + (sessionProvider.deviceIdProvider as DeviceIdProvider).currentId()
        }

        val sessionId = sessionProvider.sessionId
        // This cast fails if the language state holds anything other than a String.
        val language = profileProvider.language.value as String
        val cachedLocale = profileProvider.cachedLocale
        // cachedLocale fills the profile's userIdHash field.
        emit.emit(
            EventsPackage(
                device,
                EventsProfile(
                    deviceId,
                    language,
                    session_id = sessionId,
                    userIdHash = cachedLocale,
                ),
                value,
            )
        )
    }

}
