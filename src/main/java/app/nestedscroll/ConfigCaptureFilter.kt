package app.nestedscroll

import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

/**
 * ref is written only for an attached node. If none is attached, ref keeps whatever the caller
 * set.
 */
class ConfigCaptureFilter(private val ref: Ref.ObjectRef<Any?>) : Function1<Any, Boolean> {
    override fun invoke(candidate: Any): Boolean {
        val node = candidate as TraversableNode
        val state = node.node
        // Remember the first attached node and stop; otherwise keep going
        return if (state.isAttached) {
            ref.element = node
            false
        } else {
            true
        }
    }
}
