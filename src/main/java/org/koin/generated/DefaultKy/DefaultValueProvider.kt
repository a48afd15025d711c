/*
 * A shared no-argument function that always returns the AuthHolder class reference, never an
 * instance.
 */
package org.koin.generated.DefaultKy

internal object DefaultValueProvider : () -> Any {
    override fun invoke(): Any = AuthHolder::class
}
