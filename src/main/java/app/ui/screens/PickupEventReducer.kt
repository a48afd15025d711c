/*
 * Holds the pickup screen's ZalmeRoState in a MutableStateFlow and applies each event by copying
 * the current state with one field replaced. Each update reads the value, builds the copy and
 * stores it with compareAndSet. If another writer changed the state in between, it loops, so
 * concurrent events don't overwrite each other's fields.
 */
package app.ui.screens

import kotlinx.coroutines.flow.MutableStateFlow
import zalmero.ZalmeRoEvent as PickupEvent
import zalmero.ZalmeRoState
import ui.EventSink

/**
 * Holds the pickup screen state, starting from ZalmeRoState.EMPTY. Each event replaces exactly one
 * field and keeps the others.
 */
class PickupEventReducer : EventSink<ZalmeRoState, PickupEvent> {
    val stateFlow: MutableStateFlow<ZalmeRoState> = MutableStateFlow(ZalmeRoState.EMPTY)

    // Every branch retries the compare-and-set until its copy of the state is the one stored.
    override fun handle(event: PickupEvent) {
        when (event) {
            is PickupEvent.PointsUpdated -> {
                // compareAndSet fails when the stored value no longer equals the one just read;
                // the loop then rereads and rebuilds the copy from the newer state.
                do {
                    val localState = stateFlow.value
                    // For example, when points A are stored, PointsUpdated(B) stores a copy with
                    // points B and every other field as it was.
                    val localNewState = localState.copy(points = event.points)
                } while (!stateFlow.compareAndSet(localState, localNewState))
            }
            is PickupEvent.AddressQueryChanged -> {
                do {
                    val localState = stateFlow.value
                    val localNewState = localState.copy(addressQuery = event.query)
                } while (!stateFlow.compareAndSet(localState, localNewState))
            }
            is PickupEvent.SearchResultsUpdated -> {
                do {
                    val localState = stateFlow.value
                    val localNewState = localState.copy(searchResultPoints = event.results)
                } while (!stateFlow.compareAndSet(localState, localNewState))
            }
            is PickupEvent.PointSelected -> {
                do {
                    val localState = stateFlow.value
                    // A null point is stored as it comes, which clears the selection.
                    val localNewState = localState.copy(selectedPoint = event.point)
                } while (!stateFlow.compareAndSet(localState, localNewState))
            }
            is PickupEvent.RocketFilterToggled -> {
                do {
                    val localState = stateFlow.value
                    val localNewState = localState.copy(rocketFilterEnabled = event.enabled)
                } while (!stateFlow.compareAndSet(localState, localNewState))
            }
            is PickupEvent.PreorderToggled -> {
                do {
                    val localState = stateFlow.value
                    val localNewState = localState.copy(isPreorder = event.preorder)
                } while (!stateFlow.compareAndSet(localState, localNewState))
            }
        }
    }
}
