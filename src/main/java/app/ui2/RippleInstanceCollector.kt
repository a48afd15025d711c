/*
 * Collects the flow from interactions.c() into an InteractionEmitter bound to the node and scope,
 * suspending while collection runs.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

suspend fun RippleInstanceCollector(
    interactions: A.j_2,
    rippleNode: V.n_2,
    collected: CoroutineScope
) {
    interactions.c().collect(
        InteractionEmitter(rippleNode = rippleNode, scope = collected)
    )
}
