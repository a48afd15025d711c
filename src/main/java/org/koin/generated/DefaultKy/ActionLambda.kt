package org.koin.generated.DefaultKy

/**
 * Wraps one intent dispatch as a no-argument callback. Each call sends a new ShowError carrying
 * the callback.
 */
internal class ActionLambda(@JvmField val state: ElkUiViewModel, @JvmField val callback : ComposeOwner): () -> Unit {
    override fun invoke() {
        state.dispatchIntent(ShowError(callback))
    }
}
