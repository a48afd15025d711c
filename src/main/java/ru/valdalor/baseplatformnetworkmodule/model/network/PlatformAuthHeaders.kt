package ru.valdalor.baseplatformnetworkmodule.model.network

/**
 * Both getters return null when no token is stored.
 */
interface PlatformAuthHeaders {
    fun getAuthToken(): String?
    fun getRefToken(): String?
}
