/*
 * Wraps a view model and owner as a no-argument action that dispatches an ElkIntent.
 */
package org.koin.generated.DefaultKy

class ActionLambda(@JvmField val state: ElkUiViewModel, @JvmField val callback : ComposeOwner): () -> Unit {
    override fun invoke() {
        state.dispatchIntent(ElkIntent(callback))
    }
}
