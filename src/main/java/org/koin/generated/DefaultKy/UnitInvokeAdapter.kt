/*
 * Wraps a no-argument action as a function object that runs it on each invoke.
 */
package org.koin.generated.DefaultKy

class UnitInvokeAdapter(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {

        action()
    }
}
