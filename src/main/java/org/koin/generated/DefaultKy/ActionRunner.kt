/*
 * Wraps a no-argument function as a zero-arity Lambda that runs it on invoke.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class ActionRunner(val action: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = action()
}
