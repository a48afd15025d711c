package app.cysatec.ui

import kotlinx.coroutines.CoroutineScope

// Coroutine body of MatchFilterViewModel.checkSubscriptionAndSearch: publishes the query to the view model's search flow.
internal class SubscriptionSearchCoroutine(val viewModel: MatchFilterViewModel, val query: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // emit suspends, so this returns only once the flow accepts the query.
        viewModel.searchQueryFlow.emit(query)
    }
}
