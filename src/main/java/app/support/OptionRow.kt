/*
 * Fills a lazy row with one OptionChip per option and serves as that row's content lambda.
 */
package app.support

import androidx.compose.foundation.lazy.LazyListScope
import app.events.EventFilter

class OptionRow(
    val options: Array<Enum<*>>,
    val selected: EventFilter,
    val flags: Int,
    val onSelect: (EventFilter) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // A single chip instance serves every index.
        val chip = OptionChip(options, selected, flags, onSelect)
        lazyRow.items(options.size) { index -> chip(this, index) }
    }
}
