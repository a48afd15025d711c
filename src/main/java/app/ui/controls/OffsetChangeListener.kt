/*
 * A layout callback that writes the placed element's pixel height into an int state, so
 * composables that read the state recompose with it.
 */
package app.ui.controls

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Сохраняет высоту размещённого элемента в [state].
 */
class OffsetChangeListener(
    private val state: MutableIntState,
) : Function1<LayoutCoordinates, Unit> {
    /**
     * Because it is a Function1, it can be passed directly to onGloballyPositioned, and it runs
     * after each placement.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        state.intValue = coordinates.size.height
    }
}
