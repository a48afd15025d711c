/*
 * A singleton no-argument factory that returns a new ScopeProvider on every call.
 */
package org.koin.generated.DefaultKy

object DefaultInstanceFactory : Function0<ScopeProvider> {

    override fun invoke() = ScopeProvider()
}
