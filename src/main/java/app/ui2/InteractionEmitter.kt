/*
 * Routes each collected value to the ripple node. A.l_2.b values go to c, A.l_2.c_2 and A.l_2.a_2
 * values go to d, and any other value goes to rippleNode.b together with the scope.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class InteractionEmitter(
    val rippleNode: V.n_2,
    val scope: CoroutineScope
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not an A.i_2 throws a ClassCastException here.
        val interaction = value as A.i_2
        when (interaction) {
            is A.l_2.b -> rippleNode.c(interaction)
            is A.l_2.c_2 -> rippleNode.d()
            is A.l_2.a_2 -> rippleNode.d()
            else -> rippleNode.b.b(interaction, scope)
        }
    }
}
