/*
 * Holds the filter map screen state in a MutableStateFlow that starts at EMPTY. It applies each
 * CityFilterEvent as a copy that changes only that event's fields. ShowLoading sets isLoading.
 * ShowPoints and ShowError clear it again, and ShowPoints also clears any earlier error.
 */
package app.elvovia

import app.cityfilter.ElvoViaState
import app.cityfilter.CityFilterEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class FilterMapStore {
    val stateFlow = MutableStateFlow(ElvoViaState.EMPTY)

    fun onEvent(event: CityFilterEvent) {
        when (event) {
            is CityFilterEvent.ShowPoints -> {
                // update retries its copy if another writer changed the value at the same time, so
                // concurrent events don't overwrite each other.
                stateFlow.update {
                    it.copy(
                        isLoading = false,
                        error = null,
                        points = event.points,
                        prevChosenPoint = event.selectedCity,
                    )
                }
            }

            is CityFilterEvent.ShowQuery -> {
                stateFlow.update {
                    it.copy(addressQuery = event.query)
                }
            }

            is CityFilterEvent.ShowResults -> {
                stateFlow.update {
                    it.copy(searchResultPoints = event.results)
                }
            }

            is CityFilterEvent.SelectCity -> {
                stateFlow.update {
                    it.copy(selectedPoint = event.city)
                }
            }

            is CityFilterEvent.ShowLoading -> {
                stateFlow.update {
                    it.copy(isLoading = true)
                }
            }

            is CityFilterEvent.ShowError -> {
                stateFlow.update {
                    it.copy(isLoading = false, error = event.error)
                }
            }

            is CityFilterEvent.SetLoading -> {
                stateFlow.update {
                    // SetLoading writes isLocationPermissionGranted, and ZoomToStartPositionJob
                    // reads that flag to choose where the map starts.
                    it.copy(isLocationPermissionGranted = event.isLoading)
                }
            }
        }
    }
}
