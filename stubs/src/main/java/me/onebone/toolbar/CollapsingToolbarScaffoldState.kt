/* Stand-in for me.onebone:toolbar-compose (not served by the Maven registry): the scaffold's state, its toolbar
 * state and the body's vertical offset. */
package me.onebone.toolbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

class CollapsingToolbarScaffoldState(
    val toolbarState: CollapsingToolbarState,
    initialOffsetY: Int = 0,
) {
    var offsetY: Int by mutableIntStateOf(initialOffsetY)
}
