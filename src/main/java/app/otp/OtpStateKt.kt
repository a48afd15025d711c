/*
 * Creates swipeable card state for an enum that is kept across recreation, plus a reverse anchor
 * lookup.
 */
package app.otp

import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Anchors {0f to A, 300f to B} give 300f for B and null for a missing value; a repeated value
 * yields the first match.
 */
fun <T> offsetOf(value: T, anchors: Map<Float, T>): Float? =
    anchors.entries.firstOrNull { it.value == value }?.key

@Composable
fun <T : Enum<T>> rememberCardState(initialValue: T): SwipeableState<T> {
    val animationSpec = SwipeableDefaults.AnimationSpec
    val confirmStateChange: (T) -> Boolean = remember { { true } }
    // Only currentValue is saved; restoring builds fresh state at that value, which accepts every
    // change.
    val saver = Saver<SwipeableState<T>, T>(
        save = { it.currentValue },
        restore = { SwipeableState(it, animationSpec, confirmStateChange) },
    )
    return rememberSaveable(saver = saver) {
        SwipeableState(initialValue, animationSpec, confirmStateChange)
    }
}
