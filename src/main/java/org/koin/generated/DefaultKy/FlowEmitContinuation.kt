/*
 * Emits the captured ClientConfig into source.standsFlow, suspending while emit suspends.
 */
package org.koin.generated.DefaultKy

import me.B_2

class FlowEmitContinuation(
    val source: StandStorage,
    val item: ClientConfig,
) : suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        source.standsFlow.emit(item)
    }
}
