/*
 * Exposes a string state flow as a Flow and wraps each collector in QueryFilterCollector, so short
 * or blank queries never reach it.
 */
package searchsuggestions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ObserveQueryFlow(
    private val source: MutableStateFlow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(QueryFilterCollector(collector))
    }
}
