/*
 * A Compose WindowInsets whose four edge values come from an InsetsValues kept in snapshot state.
 * Reads made during composition or layout are tracked, so a later setInsets makes them read the
 * edges again. Density and layout direction are ignored, so left and right are returned as stored
 * and never swap for right-to-left layouts.
 */
package app.lambdas

import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.WindowInsets as Insets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class InsetsHolder(
    state: InsetsValues,
    val name: String,
) : Insets {


    /**
     * Snapshot state holding the current values that every getter, equals and hashCode read.
     */
    private val insetsState = mutableStateOf(state)

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return insets.left
    }

    override fun getTop(density: Density): Int {
        return insets.top
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return insets.right
    }

    override fun getBottom(density: Density): Int {
        return insets.bottom
    }

    /**
     * Two holders with different names but the same current insets are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsHolder) return false
        return insets == other.insets
    }

    override fun hashCode(): Int {
        return insets.hashCode()
    }

    override fun toString(): String {
        return "$name(left=${insets.left}, top=${insets.top}, right=${insets.right}, bottom=${insets.bottom})"
    }

    val insets: InsetsValues get() = insetsState.value

    fun setInsets(newInsets: InsetsValues) {
        insetsState.value = newInsets
    }
}
