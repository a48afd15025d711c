package app.ui.popup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The state of a swipe between anchors whose settle value EventDeleter's second kind works out: the value an
 * animation is heading to (null when none runs), the offset (NaN until placed), the current value and the anchors.
 * StateValueLookup's second kind also weighs [positionalThreshold] (the part of the distance to the next anchor
 * that must be passed, given that distance) and [velocityThreshold].
 */
@OptIn(ExperimentalFoundationApi::class)
class SwipeState(
    initialValue: Any?,
    private val anchors: DraggableAnchors<Any?>,
    val positionalThreshold: (totalDistance: Float) -> Float,
    val velocityThreshold: () -> Float,
) {
    val animationTargetState: MutableState<Any?> = mutableStateOf(null)

    val offsetState: MutableFloatState = mutableFloatStateOf(Float.NaN)

    val currentValueState: MutableState<Any?> = mutableStateOf(initialValue)

    fun getAnchors(): DraggableAnchors<Any?> = anchors
}
