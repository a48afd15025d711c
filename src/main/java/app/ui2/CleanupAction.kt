/*
 * Wraps a draw modifier node as a zero-argument callback that, when called, schedules that node's
 * redraw.
 */
package app.ui2

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CleanupAction(val node: DrawModifierNode) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Only marks the node's drawing stale; nothing is drawn until the next frame.
        node.invalidateDraw()
    }
}
