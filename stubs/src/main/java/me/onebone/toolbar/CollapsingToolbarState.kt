/* Stand-in for me.onebone:toolbar-compose (not served by the Maven registry): the collapsing toolbar's state,
 * its current height between the collapsed and expanded heights. */
package me.onebone.toolbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) {
    var height: Int by mutableIntStateOf(initial)
        private set
    var minHeight: Int = 0
    var maxHeight: Int = Int.MAX_VALUE

    /** 0 when collapsed, 1 when expanded. */
    val progress: Float
        get() = if (maxHeight == minHeight) 0f
        else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)
}
