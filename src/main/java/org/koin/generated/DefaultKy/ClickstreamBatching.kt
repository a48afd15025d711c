package org.koin.generated.DefaultKy

/*
 * The pieces of the clickstream batching that BatchFlusher and ApiConfig name: what flushes, who
 * receives a flushed batch, and the HTTP client an ApiConfig carries.
 */

/** Sends the queued events on a timer ([BatchFlusher]). */
interface FlushScheduler

/** Receives the events of a flush. */
interface BatchListener

/** What a [DefaultBatchListener] hands each flushed batch to. */
fun interface BatchCallback {
    fun onBatch(batch: List<Any?>)
}

/** The listener BatchFlusher hands its batches to: each one goes to [callback]. */
class DefaultBatchListener(val callback: BatchCallback) : BatchListener

/** The HTTP client of an [ApiConfig]; the events are sent by the clickstream stand-in, which sends nothing. */
class HttpClientWrapper
