/*
 * Wraps a no-argument action so that each invoke runs it once.
 */
package org.koin.generated.DefaultKy

class VoidActionWrapper(val action : () -> Unit) : () -> Unit {
    override operator fun invoke(): Unit {
        action.invoke()
        return Unit
    }
}
