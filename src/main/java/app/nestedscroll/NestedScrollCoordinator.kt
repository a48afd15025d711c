/*
 * Routes nested-scroll pre-fling and pre-scroll calls to the parent node when one is attached, and
 * pre-fling falls back to the child node otherwise. scopeProvider reads nestedScope by default, so
 * getNestedScope fails until nestedScope is set or the provider is replaced.
 */
package app.nestedscroll

import androidx.compose.ui.unit.Velocity
import app.ui.lambdas.ComposeUtils
import kotlinx.coroutines.CoroutineScope

class NestedScrollCoordinator {
    var parentConnection: ScrollNode? = null
    var childConnection: ScrollNode? = null
    var nestedScope: CoroutineScope? = null
    var scopeProvider: () -> CoroutineScope? = ::nestedScope

    suspend fun dispatchPreFling(
        available: Velocity,
        parent: Velocity,
    ): Velocity {
        val first = parentConnection?.takeIf(ScrollNode::isAttached)?.let { ComposeUtils.findNode(it) as ScrollNode? }
        return when {
            // With no attached parent, pre-fling goes to the child, and with neither node it
            // returns Velocity.Zero.
            first == null -> childConnection?.onPreFling(available, parent) ?: Velocity.Zero
            else -> first.onPreFling(available, parent)
        }
    }

    suspend fun dispatchPreScroll(posit: Velocity): Velocity {
        val first = parentConnection?.takeIf(ScrollNode::isAttached)?.let { ComposeUtils.findNode(it) as ScrollNode? }
        // Pre-scroll has no child fallback and returns Velocity.Zero without an attached parent.
        return if (first == null) Velocity.Zero else first.onPreScroll(posit)
    }

    fun getNestedScope(): CoroutineScope =
        scopeProvider() ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
