/*
 * Adapts a ClientInfoProvider into a no-argument function returning ClientInfoProvider.provide on
 * each call.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0

class ProviderInvoker(private val provider: ClientInfoProvider) : Function0<Any?> {
    override fun invoke(): Any? = ClientInfoProvider.provide(provider)
}
