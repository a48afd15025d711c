package org.koin.generated.DefaultKy

import sid.sdk.global.models.TypeAuthModel

/** In-memory data of one sign-in: state and nonce, auth type and token expiry. */
interface AuthRamStorage {
    fun setStateAndNonce(state: String, nonce: String)

    fun clearStateAndNonce()

    fun setAuthType(authType: TypeAuthModel)

    fun setExpiryTime(expiryTime: Long)
}
