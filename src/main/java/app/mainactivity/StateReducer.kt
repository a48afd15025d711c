/*
 * Holds the main screen state in a StateFlow and turns each SplashNavEvent into a copy with one
 * field replaced.
 */
package app.mainactivity

import app.mainstate.MainState
import app.mainstate.SplashNavEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StateReducer {
    /**
     * favouritesCount is not set here, so it starts at MainState's default.
     */
    val state = MutableStateFlow(
        value = MainState(
            stage = 0,
            init = true,
            cartCount = 0
        )
    )

    fun sendEvent(event: SplashNavEvent) {
        when (event) {
            is SplashNavEvent.Reset -> state.update {
                // Reset changes only stage, so the cart and favourites counts survive it.
                it.copy(stage = 0)
            }

            is SplashNavEvent.CartCount -> state.update {
                it.copy(cartCount = event.count)
            }

            is SplashNavEvent.FavouritesCount -> state.update {
                it.copy(favouritesCount = event.count)
            }
        }
    }
}
