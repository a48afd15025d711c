/*
 * Bridges a coroutine Flow to a callback-style Consumer: connect collects the flow and hands each
 * emitted value to the consumer through CallbackEmitter.
 */
package app.window.flow

import androidx.core.util.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallbackFlowConnector<T : Any>(
    private val flow: Flow<T>,
    private val callback: Consumer<T>,
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled; the consumer runs
     * in the collector's coroutine context.
     */
    suspend fun connect() {
        flow.collect(CallbackEmitter<T>(callback))
    }

    // Forwards every value emitted by the flow to the callback.
    class CallbackEmitter<T : Any>(
        private val callback: Consumer<T>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            callback.accept(value)
        }
    }
}
