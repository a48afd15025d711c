/*
 * Supplies the device and client values that both clients built in PlatformModuleApiService write
 * as request headers; each getter is called on every request.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network

interface PlatformRequiredHeaders {
    /**
     * deviceUUID
     */
    fun getDeviceUuid(): String

    /**
     * DeviceName
     */
    fun getDeviceName(): String

    /**
     * DeviceOS
     */
    fun getOsVersion(): String

    /**
     * Version
     */
    fun getAppVersion(): String

    /**
     *User-Agent
     */
    fun getUserAgent(): String

    /**
     * x-oauth-client-id
     */
    fun getClientId(): String
}
