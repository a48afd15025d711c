/*
 * Holds a mutable device id string and is built from a DeviceIdProvider.
 */
package org.koin.generated.DefaultKy

class DeviceIdHolder(private val deviceIdProvider: DeviceIdProvider) : DeviceIdSource {
    var deviceId: String = ""
}
