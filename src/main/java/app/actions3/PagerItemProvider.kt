/*
 * Serves pager pages to a lazy layout. Keys come from the key map, with the interval content as a
 * fallback, and indices come from the key map only. Each page is composed inside a pinnable
 * wrapper tied to the pager's pinned pages, then handed to the interval that holds its global
 * index.
 */
package app.actions3

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.pager.PagerIntervalContent
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

/**
 * Реализация интерфейса [LazyLayoutItemProvider], которая предоставляет API для элементов пейджера.
 */
class PagerItemProvider(
    private val pagerState: PagerState,
    itemsSource: PagerLayoutIntervalContent,
    private val keyMapper: LazyLayoutKeyIndexMap,
) : LazyLayoutItemProvider {

    private val itemsSource: LazyLayoutIntervalContent<PagerIntervalContent> = itemsSource

    /**
     * A key from the key map takes precedence, and the interval content supplies one only when the
     * map returns null.
     */
    override fun getKey(index: Int): Any = keyMapper.getKey(index) ?: itemsSource.getKey(index)

    override val itemCount: Int
        get() = itemsSource.intervals.size

    override fun getIndex(key: Any): Int = keyMapper.getIndex(key)

    @Composable
    override fun Item(index: Int, key: Any) {
        LazyLayoutPinnableItem(
            key,
            index,
            pagerState.pinnedPages
        ) {
            val interval = itemsSource.intervals[index]
            // Converts the global index into a position within its interval. For example, an
            // interval starting at 3 turns global index 5 into local index 2.
            val localIndex = index - interval.startIndex
            interval.value.item(PagerScopeImpl, localIndex)
        }
    }

    /**
     * Equality and hash depend only on the interval content. Two providers with different pager
     * states or key maps therefore compare equal when their content matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerItemProvider) return false

        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int = itemsSource.hashCode()
}
