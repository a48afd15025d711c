/*
 * Wraps a no-argument action; each invoke calls it once and returns Unit.
 */
package org.koin.generated.DefaultKy

internal class InvokeAndReturnUnit(
    private val action: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
