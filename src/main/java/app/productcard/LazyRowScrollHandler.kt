/*
 * A single-argument callback with two modes, set by the constructor that was used. Kind 0 fills a
 * lazy list scope with one item per entry of a list and ties those items to a pager and a
 * coroutine scope. Kind 1 applies one scroll delta through a scroll scope and cancels a job when
 * the delta is not fully consumed. The shared fields hold different types in each mode and are
 * cast back inside invoke, so kind and field types must stay matched.
 */
package app.productcard

import composables.ComposableBlock
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import lazylist.ListContentScope
import pager.PagerController
import scrolling.ScrollByScope
import scrolling.ScrollNode
import scrolling.ScrollSession

class LazyRowScrollHandler : Function1<Any?, Any?> {

    val kind: Int
    val receiver: Any?
    val state: Any?
    val scope: Any?

    constructor(items: List<*>, pagerState: PagerController, coroutineScope: CoroutineScope) {
        kind = 0
        receiver = items
        state = pagerState
        scope = coroutineScope
    }

    constructor(node: ScrollNode, session: ScrollSession, job: Job, scrollScope: ScrollByScope) {
        kind = 1
        receiver = node
        state = job
        scope = scrollScope
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val items = receiver as List<*>
                val pagerState = state as PagerController
                val coroutineScope = scope as CoroutineScope
                val listScope = value as ListContentScope
                val size = items.size
                val contentType = ThumbnailContentType(0, items)
                val itemContent = ThumbnailItemContent(items, pagerState, coroutineScope, 0)
                // Declares items.size entries; the content type and the item content are built
                // from the same list, and the item content also gets the pager and coroutine
                // scope.
                listScope.items(size, null, contentType, ComposableBlock(2039820996, itemContent, true))
                return Unit
            }
            else -> {
                val node = receiver as ScrollNode
                val job = state as Job
                val scrollScope = scope as ScrollByScope
                val delta = value as Float
                // The delta is flipped unless the node scrolls in reverse. The consumed result is
                // multiplied by the same sign, so consumed and delta are compared in the same
                // orientation.
                val sign = if (node.reverseDirection) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = node.scrollLogic
                val consumed = logic.toFloat(
                    logic.reverseIfNeeded(scrollScope.scrollBy(logic.reverseIfNeeded(logic.toOffset(scaled))))
                ) * sign
                // Example: if a delta of 10 comes back as 4 consumed, then 4 < 10 and the job is
                // cancelled with this message. Full consumption leaves the job running.
                if (abs(consumed) < abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    val e = CancellationException(message)
                    // initCause may be called only once, so this fixes the cause as null.
                    e.initCause(null)
                    job.cancel(e)
                }
                return Unit
            }
        }
    }
}
