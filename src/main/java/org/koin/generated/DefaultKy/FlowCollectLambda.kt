package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * The store is cast to WebLinkStore, so any other store type fails here with ClassCastException.
 */
internal class FlowCollectLambda(
    private val eventStorageWrapper: EventStorageWrapper,
    private val function1: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    // Collecting never completes normally, the flow keeps delivering events until cancelled
    override suspend fun invoke(scope: CoroutineScope) {
        (eventStorageWrapper.eventStorage as WebLinkStore).events.collect(AppTokenEventCollector(function1))
    }
}
