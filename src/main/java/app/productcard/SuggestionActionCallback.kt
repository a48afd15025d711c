package app.productcard

import app.analytics.trackSuggestionSelected
import app.search.ProductSuggestion
import search.ui.SearchSuggestionsState
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment

/**
 * Handles a tapped search suggestion.
 */
class SuggestionActionCallback(
    val viewModel: Any,
    val buttons: Any,
    val selected: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            else -> {
                val captured: BaseFragment = viewModel as SearchSuggestionsFragment
                val searchSuggestionsState = buttons as SearchSuggestionsState
                val callback = selected as Function1<ProductSuggestion, Unit>
                val productSuggestion = arg as ProductSuggestion

                // The selection is tracked with the title and the current query text before the
                // callback runs.
                captured.analyticsTracker().trackSuggestionSelected(
                    "подсказки",
                    "Книги и товары",
                    productSuggestion.title,
                    searchSuggestionsState.query.request.text,
                    )

                callback.invoke(productSuggestion)
            }
        }
    }
}
