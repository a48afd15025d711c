/*
 * Hands each collected load status, with the basket view model, to a block run on the main
 * dispatcher.
 */
package app.catalog.update

import app.basket.BasketViewModel
import basket.interactor.LoadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class UserLoggedInCollector(
    private val viewModel: BasketViewModel
) : FlowCollector<LoadStatus> {
    override suspend fun emit(value: LoadStatus) {
        // Suspends until the block finishes, so collection waits.
        withContext(Dispatchers.Main, ObserveLoggedInLambda(value, viewModel, null))
    }
}
