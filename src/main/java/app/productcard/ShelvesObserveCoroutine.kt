/*
 * Collects the view model's shelf state flow for as long as the launching coroutine runs, and
 * feeds each emitted ProductCardShelves value back into the view model's state holder as a
 * ProductCardShelvesUpdate event.
 */
package app.productcard

import app.product.actions.ProductStateEvent
import app.shelves.ProductCardShelves
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ShelvesObserveCoroutine(val viewModel: ProductCardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateFlow.collect(ShelfStateCollector(viewModel))
    }

    class ShelfStateCollector(val viewModel: ProductCardViewModel) : FlowCollector<ProductCardShelves> {
        override suspend fun emit(arg: ProductCardShelves) {
            viewModel.stateHolder.handleEvent(ProductStateEvent.ProductCardShelvesUpdate(arg))
        }
    }
}
