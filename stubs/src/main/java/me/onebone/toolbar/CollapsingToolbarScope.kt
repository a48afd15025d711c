/* Stand-in for me.onebone:toolbar-compose (not served by the Maven registry): the receiver of the toolbar
 * content and of the scaffold body. */
package me.onebone.toolbar

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface CollapsingToolbarScope {
    fun Modifier.pin(): Modifier

    fun Modifier.parallax(ratio: Float = 0.2f): Modifier
}

interface CollapsingToolbarScaffoldScope {
    fun Modifier.align(alignment: Alignment): Modifier
}
