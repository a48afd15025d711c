/*
 * For an EventPipeline, builds a callbackFlow fed by ConnectionWatcherContinuation over the
 * owner's settings. The flow is mapped through MappedFlow and passed with Dispatchers.IO to
 * RandomUtil.flowOnDispatcher.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import support.compat.RandomUtil

class HotKeyFlowCollector(
    private val owner: EventPipeline
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException when settings is not a BatchFlusher.
        val socketFlow = owner.settings as BatchFlusher
        val source = ConnectionWatcherContinuation(socketFlow, null)
        val channel = callbackFlow(source)
        val payloadFlow = RandomUtil.flowOnDispatcher(
            MappedFlow(channel, owner),
            Dispatchers.IO
        )
        // collect() suspends until the flow ends, handing each item to HotKeyEventCollector.
        payloadFlow.onEach(HotKeyEventCollector(owner, null)).collect()
    }
}
