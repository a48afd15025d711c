/*
 * In-memory auth session store. It keeps the auth type, expiry time, state and nonce for one flow,
 * together with an id generated per instance. It also relays auth events to observers through a
 * shared flow. SidAuthUriChecker reads state here to validate redirects, so setStateAndNonce must
 * run before the redirect arrives.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.global.models.TypeAuthModel

class SidAuthStateHolder(private val coroutineScopes: CoroutineScopes) : AuthRamStorage {

    /**
     * A MutableSharedFlow created with no arguments has no replay, so an event emitted while
     * nobody collects is lost.
     */
    private val _eventFlow = MutableSharedFlow<AuthEvents>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Generated once when the holder is created and fixed for its lifetime.
     */
    val sessionId = UuidGenerator.generateId()

    private var authType: TypeAuthModel? = null

    private var expiryTime: Long = 0

    var state: String = ""
    private var nonce: String = ""

    fun getNonce(): String? {
        return nonce
    }

    fun getAuthType(): TypeAuthModel? {
        return authType
    }

    fun handleEvent(event: AuthEvents) {
        // Emission is launched on mainScope, so handleEvent returns without waiting for
        // collectors.
        coroutineScopes.mainScope.launch { _eventFlow.emit(event) }
    }

    override fun setStateAndNonce(state: String, nonce: String) {
        this.state = state
        this.nonce = nonce
    }

    override fun clearStateAndNonce() {
        // Empty strings mark the state as cleared, so after this a stored state of "abc" no longer
        // matches a redirect carrying state=abc.
        state = ""
        nonce = ""
    }

    override fun setAuthType(authType: TypeAuthModel) {
        this.authType = authType
    }

    override fun setExpiryTime(expiryTime: Long) {
        this.expiryTime = expiryTime
    }
}

/** The SDK's callers name the auth RAM storage implementation AuthRamStorageImpl. */
typealias AuthRamStorageImpl = SidAuthStateHolder
