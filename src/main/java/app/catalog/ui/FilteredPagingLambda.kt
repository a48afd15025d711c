/*
 * Wraps one captured value as a four-argument function object. invoke treats that value as a
 * FilteredPagingSource and loads one page of filtered, sorted results inside SingleBuilder.single
 * on Dispatchers.IO. content treats the same value as a retry callback for a centred generic
 * ErrorScreen, so any instance is usable for only one of the two.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.coroutine.bridge.SingleBuilder
import sort2.SortDomain
import app.ui.errors.ErrorScreen
import app.ui.errortypes.ErrorType
import kotlinx.coroutines.Dispatchers

class FilteredPagingLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    // loads one filtered page on the IO dispatcher
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        // Each cast throws ClassCastException on a mismatched argument; the expected order is
        // page, page size, filter list, sort.
        val source = captured as FilteredPagingSource
        val page = p1 as Int
        val pageSize = p2 as Int
        val filters = p3 as List<*>
        val sort = p4 as SortDomain
        // loadPage is not called directly here; it goes into the block handed to
        // SingleBuilder.single with the IO dispatcher, and whatever that builds is returned.
        return SingleBuilder.single(Dispatchers.IO) {
            source.loadPage(page, pageSize, filters, sort)
        }
    }

    // error state of a paged list, centered in its box
    @Suppress("UNCHECKED_CAST")
    val content: @Composable BoxScope.(Any?) -> Unit = { _ ->
        ErrorScreen(
            Modifier.align(Alignment.Center),
            captured as () -> Unit,
            ErrorType.Generic,
        )
    }
}
