/*
 * Returns C_2.a applied to a context built from q_2.a, g_2.a() and the owner's defaultScope value.
 */
package org.koin.generated.DefaultKy

import me.C_2
import me.g_2
import me.y_2
import heap.q_2

class CoroutineScopeProvider3(private val owner: ScopeProvider) : () -> Any? {

    override fun invoke(): Any? {
        return C_2.a(q_2.a.plus(g_2.a()).plus(owner.defaultScope.value as y_2))
    }
}
