package org.koin.generated.DefaultKy

import V0.M_2

/**
 * A shared consumer that discards every result.
 */
object IgnoreResultConsumer : (M_2) -> Unit {
    override fun invoke(result: M_2) { }
}
