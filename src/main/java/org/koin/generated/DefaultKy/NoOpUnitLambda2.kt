/*
 * Singleton zero-argument callback whose invocation does nothing and returns Unit.
 */
package org.koin.generated.DefaultKy

object NoOpUnitLambda2 : Function0<Unit> {
    override fun invoke() {}
}
