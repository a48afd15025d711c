package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null; only data is exposed.
 */
@Serializable
data class AppTokenResponse(
    private val success: Boolean? = null,
    private val data: AppTokenData? = null
) {
    fun getData(): AppTokenData? {
        return data
    }

    /** The "success" key, read by the hand-written serializer's writeSelf (AppTokenResponseDecoding.kt). */
    fun getSuccess(): Boolean? {
        return success
    }
}
