/*
 * A shared (Int) -> Unit that ignores its argument, for places that need an integer callback.
 */
package org.koin.generated.DefaultKy

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(v: Int) = Unit
}
