/*
 * Emits the stored item to source's standsFlow, suspending while emit suspends; the scope argument
 * goes unused.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class FlowEmitContinuation(
    val source: StandStorage,
    val item: ClientConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.standsFlow.emit(item)
    }
}
