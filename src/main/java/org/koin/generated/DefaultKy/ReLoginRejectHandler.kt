/*
 * Handles a rejected re-login: it resolves the lazy AuthRamStorage, sends it ReLoginStatusReject,
 * and then runs the callback.
 */
package org.koin.generated.DefaultKy

import kotlin.Lazy
import sid.sdk.auth.utils.events.AuthEvents

class  ReLoginRejectHandler(
    private val callback: () -> Unit,
    private val handlerLazy: Lazy<AuthRamStorage>,
) : () -> Unit {
    override fun invoke() {
        val handler = handlerLazy.value
        (handler as SidAuthStateHolder).handleEvent(AuthEvents.ReLoginStatusReject)
        callback.invoke()
    }
}
