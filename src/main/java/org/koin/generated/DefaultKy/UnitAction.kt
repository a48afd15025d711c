/*
 * A no-argument callback that does nothing when invoked.
 */
package org.koin.generated.DefaultKy

object UnitAction : Function0<Unit> {
    override fun invoke() {

    }
}
