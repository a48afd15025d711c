/*
 * Keeps each product's local state by product id and publishes it in two ways. Callers push the
 * whole map to stateSubject, a BehaviorSubject that replays the latest map to new subscribers.
 * postState emits LoadStatus values to stateChannel from coroutines on the Default dispatcher.
 */
package basket.interactor

import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

class ProductsStateManager {

    val stateFlow = CoroutineScope(kotlinx.coroutines.Dispatchers.Default)
    val stateChannel = MutableSharedFlow<LoadStatus>()

    var productStates = mutableMapOf<String, LocalProductState>()
    val stateSubject = BehaviorSubject.create<Map<String, LocalProductState>>()

    fun postState(state: LoadStatus) {
        // Each call launches its own coroutine, and with no collector subscribed the shared flow
        // drops the value.
        stateFlow.launch {
            stateChannel.emit(state)
        }
    }

    @Synchronized
    fun getProductState(productID: String): LocalProductState? {
        return productStates[productID]
    }

    /** Records the local state of one product (for example ADDED_TO_CART), replacing any earlier one. */
    @Synchronized
    fun addProductState(productID: String, state: LocalProductState) {
        productStates[productID] = state
    }

    @Synchronized
    fun removeAddedToCartStates() {
        val filtered = mutableMapOf<String, LocalProductState>()
        for ((id, state) in productStates) {
            if (state != LocalProductState.ADDED_TO_CART) {
                filtered[id] = state
            }
        }
        // A new map replaces the old one, so a map that was handed out earlier keeps its entries.
        productStates = filtered.toMutableMap()
    }

}
