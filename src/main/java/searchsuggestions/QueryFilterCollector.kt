/*
 * Drops blank values and values shorter than three characters, such as "ab", before passing them
 * downstream.
 */
package searchsuggestions

import kotlinx.coroutines.flow.FlowCollector

class QueryFilterCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isBlank() || value.length < 3) return
        collector.emit(value)
    }
}
