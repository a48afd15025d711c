/*
 * Resolves the value a SwipeState should settle on. A pending animation target wins, and a NaN
 * offset yields the current value. Otherwise the offset is compared with the anchor position of
 * the current value. If the offset has moved past that position, the next anchor in that direction
 * is chosen in two cases: when velocityThreshold returns zero or less, or when the offset crosses
 * the positional threshold measured from the current anchor. In every other case the current value
 * stays.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.gateway.response

import app.ui.popup.SwipeState

/**
 * Function0 holder with two behaviours picked by kind: 0 reads a long preference, anything else
 * resolves the settle value of a SwipeState held in source.
 */
class StateValueLookup(
    val source: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> AppPreferences.preferences.getLong(source as String, 0L)
            else -> {
                val state = source as SwipeState
                val state1Value = state.animationTargetState.value
                if (state1Value == null) {
                    val derivedValue = state.offsetState.floatValue
                    if (!derivedValue.isNaN()) {
                        val snapshotValue = state.currentValueState.value
                        val animatedFloat = state.positionalThreshold
                        val roundingStrategy = state.getAnchors()
                        val currentPosition = roundingStrategy.positionOf(snapshotValue)
                        val velocity = state.velocityThreshold.invoke()
                        // Offset above the current anchor. For example, take current position 0,
                        // next anchor 100 and positionalThreshold(100) returning 50: an offset of
                        // 60 returns the anchor, while 40 keeps the current value.
                        if (currentPosition != derivedValue && !currentPosition.isNaN()) {
                            if (currentPosition < derivedValue) {
                                if (0.0f >= velocity) {
                                    // The non-null assertion means a missing anchor throws here,
                                    // rather than falling back to the current value as
                                    // EventDeleter does.
                                    return roundingStrategy.closestAnchor(derivedValue, true)!!
                                }
                                val rounded = roundingStrategy.closestAnchor(derivedValue, true)!!
                                if (!(derivedValue < kotlin.math.abs(kotlin.math.abs(animatedFloat.invoke(kotlin.math.abs(roundingStrategy.positionOf(rounded) - currentPosition))) + currentPosition))) {
                                    return rounded
                                }
                            } else {
                                // Offset below the current anchor. For example, take current
                                // position 100, next anchor 0 and positionalThreshold(100)
                                // returning 50: threshold is 50, so an offset of 40 returns the
                                // anchor, while 60 keeps the current value.
                                if (0.0f <= -velocity) {
                                    return roundingStrategy.closestAnchor(derivedValue, false)!!
                                }
                                val rounded = roundingStrategy.closestAnchor(derivedValue, false)!!
                                val threshold = kotlin.math.abs(currentPosition - kotlin.math.abs(animatedFloat.invoke(kotlin.math.abs(currentPosition - roundingStrategy.positionOf(rounded)))))
                                // A negative offset is compared by its magnitude, which must reach
                                // the threshold.
                                if (if (derivedValue < 0.0f) !(kotlin.math.abs(derivedValue) < threshold) else !(derivedValue > threshold)) {
                                    return rounded
                                }
                            }
                        }
                        return snapshotValue
                    }
                    return state.currentValueState.value
                }
                state1Value
            }
        }
    }
}
