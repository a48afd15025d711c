/*
 * A shared no-argument callback whose invoke does nothing and returns Unit.
 */
package org.koin.generated.DefaultKy

object UnitLambda : Function0<Unit> {
    override fun invoke() {

    }
}
