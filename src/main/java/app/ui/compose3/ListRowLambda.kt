/*
 * A single function object whose behaviour depends on kind. Kind 0 fills the lazy list scope
 * passed as p1 with rows. Any other kind treats p1 as a factory and builds a JSON adapter. In both
 * cases the four captured values are cast to the types that branch expects.
 */
package app.ui.compose3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.reflect.AdapterContext
import app.reflect2.JsonAdapterFactory
import app.ui.lists.LeadingItemContent
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

// Kind 0 fills a LazyRow; any other kind asks a JsonAdapterFactory for an adapter.
class ListRowLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Each cast throws ClassCastException if a capture does not fit the branch chosen by
            // kind.
            val items = first as List<Any?>
            val onHeaderClick = second as () -> Unit
            val onItemClick = third as (Any?) -> Unit
            val onItemAction = fourth as (Any?) -> Unit
            val lazyRowScope = p1 as LazyListScope

            // The leading item is always added first, even when the list is empty.
            lazyRowScope.item {
                LeadingItemContent(items, onHeaderClick)
            }
            if (items.isEmpty()) {
                // An empty list gets one extra item from ComposableSingletonD.lambda after the
                // leading item.
                lazyRowScope.item(content = ComposableSingletonD.lambda)
            }
            lazyRowScope.items(items) { item ->
                RowItemContent(item, onItemClick, onItemAction)
            }
            // Returns Unit so that this branch also yields an Any? result.
            Unit
        }
        else -> {
            val type = first as Type
            val annotations = second as Set<*>
            val moshi = third as Moshi
            val context = fourth as AdapterContext
            val factory = p1 as JsonAdapterFactory
            // Whatever adapter the factory returns, including null, is the result of this branch.
            factory.create(type, annotations, moshi, context)
        }
    }
}
