package org.koin.generated.DefaultKy

import V0.M_2

/**
 * Discards every result without any side effect.
 */
object EmptyResultHandler : (M_2) -> Unit {
    override fun invoke(it: M_2) {
    }
}
