package searchsuggestions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Forwards the suggestions loaded for the latest query to the collector.
suspend fun searchFlow(
    viewModel: SearchSuggestionsViewModel,
    collector: FlowCollector<Any?>,
    query: String
) {
    // loadSuggestions runs during this call, and exactly one value is emitted per query.
    collector.emitAll(flow { emit(viewModel.loadSuggestions(query)) })
}
