package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the store's current link state into a [LoadingStateCollector].
 */
class FlowCollectingLambda(
    private val viewModel: WebLinkStoreOwner
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the flow emits; the cast throws ClassCastException if ramStorage is not a
     * WebLinkStore.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        (viewModel.ramStorage as WebLinkStore).currentLinkView.collect(LoadingStateCollector(viewModel))
    }
}
