package org.koin.generated.DefaultKy

import me.B_2

/**
 * The store is cast to WebLinkStore, so any other store type fails here with ClassCastException.
 */
class FlowCollectLambda(
    private val eventStorageWrapper: EventStorageWrapper,
    private val function1: (Any?) -> Unit,
) : suspend (B_2) -> Unit {

    // Collecting never completes normally, the flow keeps delivering events until cancelled
    override suspend fun invoke(scope: B_2) {
        (eventStorageWrapper.store as WebLinkStore).events.collect(AppTokenEventCollector(function1))
    }
}
