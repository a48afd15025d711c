/*
 * Fills a lazy list whose item count comes from ScrollStateHelper.countOf on scrollState, with
 * each item keyed by ItemKeyProvider over the title. Each item is drawn by a ZoomableItemContent
 * that gets the start and end items, the context, both states and the title.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.Unit

internal class ZoomableLazyColumnContent(
    private val startItem: Int,
    private val endItem: Int,
    private val context: Context,
    private val visibleState: MutableState,
    private val scrollState: State,
    private val title: String,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = ScrollStateHelper.countOf(scrollState = scrollState),
            key = ItemKeyProvider(title = title),
            itemContent = ZoomableItemContent(
                endItem = endItem,
                startItem = startItem,
                context = context,
                visibleState = visibleState,
                scrollState = scrollState,
                title = title,
            ),
        )
    }
}
