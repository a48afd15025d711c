/*
 * A shared no-argument callback whose invoke does nothing, usable wherever a Function0<Unit> is
 * required.
 */
package org.koin.generated.DefaultKy

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
