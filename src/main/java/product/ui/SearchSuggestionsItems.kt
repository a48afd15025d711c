/*
 * Builds the search suggestions view. One part is a bar that pairs the query field with clickable
 * hint words. The other is a set of lazy list items: history and popular queries for short input,
 * and grouped live results for longer input. Neither part holds state, since the query, history
 * and results all come in as parameters, and every tap leaves through a callback.
 */
package product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.search.ProductSummary
import app.search.SearchCategory
import app.search.ui.HintList
import app.ui.details.SuggestionsSearchBar
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import product.model.ProductCatalogDomain
import search.ui.SearchSuggestionsState

/**
 * The search field with the hint words built from the current suggestions under it. A hint goes to
 * onSuggestion as it is; the keyboard search action hands the typed value to onQueryChange.
 */
@Composable
fun SearchSuggestionsBar(
    query: TextFieldValue,
    hint: List<String>,
    onQueryChange: (TextFieldValue) -> Unit,
    onBack: () -> Unit,
    onSuggestion: (String) -> Unit,
) {
    Column {
        // Typing and the keyboard search action share onQueryChange, so the caller cannot tell
        // them apart from this bar.
        SuggestionsSearchBar(
            value = query,
            focused = true,
            onQueryChange = onQueryChange,
            onCancelClick = onBack,
            onSearchActionClick = onQueryChange,
        )
        // An empty hint list composes no HintList, so nothing is padded under the field.
        if (hint.isNotEmpty()) {
            HintList(
                modifier = Modifier.padding(horizontal = 20.dp),
                list = hint,
                onHintClick = onSuggestion,
            )
        }
    }
}

/**
 * A query shorter than two characters shows the recent searches and the popular queries; a longer
 * one shows the found phrases, categories, authors and products, then a row that runs the search.
 */
fun LazyListScope.searchSuggestionsItems(
    state: SearchSuggestionsState,
    onClearHistory: () -> Unit,
    onHistoryClick: (String) -> Unit,
    onTextHintClick: (String) -> Unit,
    onTagClick: (String) -> Unit,
    onCategoryClick: (SearchCategory) -> Unit,
    onAuthorClick: (ProductSummary) -> Unit,
    onProductClick: (ProductCatalogDomain) -> Unit,
    onSearchResult: () -> Unit,
) {
    val query = state.query.text
    val search = state.searchResult
    // Trimming comes first, so " a " counts as one character and still shows history instead of
    // results.
    if (query.isBlank() || query.trim().length < 2) {
        if (state.searchHistory.isNotEmpty()) {
            // The clear row comes before the history and appears only when there is history to
            // clear.
            item { SuggestionRow(LocalAppStrings.current.clearAll, onClick = onClearHistory, accent = true) }
            items(state.searchHistory) { SuggestionRow(it.query) { onHistoryClick(it.query) } }
        }
        if (state.popularQueries.queries.isNotEmpty()) {
            item { SectionTitle(LocalAppStrings.current.popularQueriesTitle) }
            items(state.popularQueries.queries) { SuggestionRow(it) { onTextHintClick(it) } }
        }
        // Returning here keeps the live results and the run-search row out of the short-query
        // view.
        return
    }
    // Each result group adds its title only when it has entries, so an empty group leaves no
    // heading.
    if (search.suggestions.isNotEmpty()) {
        item { SectionTitle(LocalAppStrings.current.tagsTitle) }
        // Phrases come with their matched part marked "{{...}}"; the marks are not shown.
        items(search.suggestions) {
            // For example, "{{har}}ry potter" is shown and sent as "harry potter". Every "{{" and
            // "}}" is removed, wherever it stands.
            val phrase = it.replace("{{", "").replace("}}", "")
            SuggestionRow(phrase) { onTagClick(phrase) }
        }
    }
    if (search.categories.isNotEmpty()) {
        item { SectionTitle(LocalAppStrings.current.categoriesTitle) }
        items(search.categories) { SuggestionRow(it.title) { onCategoryClick(it) } }
    }
    if (search.authors.isNotEmpty()) {
        item { SectionTitle(LocalAppStrings.current.authorLabel) }
        items(search.authors) { SuggestionRow(it.name) { onAuthorClick(it) } }
    }
    if (search.products.isNotEmpty()) {
        item { SectionTitle(LocalAppStrings.current.productsTitle) }
        items(search.products) { SuggestionRow(it.title) { onProductClick(it) } }
    }
    // The run-search row is always last for a long query, even when every group above it is empty.
    item { SuggestionRow(LocalAppStrings.current.showAllItems, onClick = onSearchResult, accent = true) }
}

/**
 * The section heading shared by the suggestion groups; it cannot be clicked.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 4.dp),
        style = LocalAppTypography.current.bodyBold,
        color = LocalAppColors.current.text,
    )
}

/**
 * accent only changes the text colour, and it is used for the clear and run-search rows. The tap
 * target is the full width of the row.
 */
@Composable
private fun SuggestionRow(text: String, accent: Boolean = false, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 10.dp),
    ) {
        Text(
            text = text,
            style = LocalAppTypography.current.body,
            color = if (accent) LocalAppColors.current.accent else LocalAppColors.current.text,
        )
    }
}
