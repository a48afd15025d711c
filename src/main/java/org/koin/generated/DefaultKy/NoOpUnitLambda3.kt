/*
 * Singleton no-argument function that does nothing, for use as an empty callback.
 */
package org.koin.generated.DefaultKy

object NoOpUnitLambda3: () -> Unit{
        

    override operator fun invoke() {
        return Unit
    }
}
