package ru.valdalor.baseplatformnetworkmodule.model.network

/**
 * Both getters return non-null Strings. Implementations must return a value even when no token
 * exists.
 */
interface PlatformAuthHeaders {
    fun getAuthToken(): String
    fun getRefToken(): String
}
