package org.koin.generated.DefaultKy

import V0.M_2

/**
 * A shared consumer that ignores its M_2 argument and returns immediately.
 */
internal object NoOpConsumer2 : (M_2) -> Unit {
    override fun invoke(it: M_2) { }
}
