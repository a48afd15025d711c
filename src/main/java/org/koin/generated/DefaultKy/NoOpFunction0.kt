package org.koin.generated.DefaultKy

/**
 * A shared stateless action whose invoke does nothing and returns Unit.
 */
object NoOpFunction0 : Function0<Unit> {
    override fun invoke() {}
}
