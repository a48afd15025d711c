package ru.galtano.mobile.ui.featureScreens.searchsuggestions

import app.analytics.AnalyticsTracker
import ru.galtano.mobile.ui.base.BaseFragment
import search.ui.SearchSuggestionsState

/**
 * A suggestion tag click: reports it, then hands the tag on. Split out of app.catalog.ui.ListContentBuilder (whose
 * other kind is the search result list). branch is SearchSuggestionsFragment, state is SearchSuggestionsState, actions
 * is a (String) -> Unit, and p1 is the tag. Any other type throws.
 */
class TagClickReporter(
    val branch: Any?,
    val state: Any?,
    val actions: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Typed as BaseFragment only to read appAnalyticsManager for the event.
        val fragment: BaseFragment<*, *> = branch as SearchSuggestionsFragment
        val suggestionsState = state as SearchSuggestionsState
        val onTagClick = actions as (String) -> Unit
        val tag = p1 as String
        // report the tag click before handing it on
        AnalyticsTracker.trackSearchPopup(
            fragment.appAnalyticsManager,
            "\u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438",
            "\u0422\u0435\u0433\u0438",
            tag,
            suggestionsState.query.text,
        )
        // Runs only after trackSearchPopup returns. If sending throws, the tag is never handed
        // on.
        onTagClick(tag)
    }
}
