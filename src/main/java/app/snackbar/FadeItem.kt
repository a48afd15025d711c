/*
 * Pairs a key with a composable wrapper that draws content inside a transition. Two items are
 * equal only when both the key and the wrapper are equal, and the hash mixes the same two values.
 */
package app.snackbar

import androidx.compose.runtime.Composable

class FadeItem<T>(
    val transition: @Composable (content: @Composable () -> Unit) -> Unit,
    val key: T
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeItem<*>) return false

        if (key != other.key) return false
        if (transition != other.transition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + transition.hashCode()
        return result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
    }
}
