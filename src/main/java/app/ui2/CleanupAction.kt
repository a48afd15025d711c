/*
 * Wraps a call of L0.s_2.a on the held node as a no-argument function.
 */
package app.ui2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CleanupAction(val node: V.d_2) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        L0.s_2.a(node)
    }
}
