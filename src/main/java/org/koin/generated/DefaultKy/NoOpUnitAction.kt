/*
 * No-argument callback that does nothing when invoked.
 */
package org.koin.generated.DefaultKy

object NoOpUnitAction : Function0<Unit> {
    override fun invoke() { }
}
