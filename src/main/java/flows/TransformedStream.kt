package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stream app.gateway.response.EventQueueStorage.observeConfiguration hands out over the database's
 * configuration stream (or a single null when the read failed). Kind 0 is the only kind in the tree and no caller
 * shows what it did to a value; as the storage's comment says callers get the single null as it is, values pass
 * through unchanged.
 */
class TransformedStream(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(collector)
    }
}
