/*
 * Callable that dispatches a DataHide intent carrying the action handler and 0L to the registry.
 */
package org.koin.generated.DefaultKy

internal class ScheduleActionLambda(
    private val registry: ElkUiViewModel,
    private val action: BannerActionHandler,
): () -> Unit {
    override fun invoke() {
        registry.dispatchIntent(DataHide(action, 0L))
    }
}
