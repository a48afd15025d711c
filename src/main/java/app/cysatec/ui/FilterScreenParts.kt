/*
 * Draws the match filter screen from a MatchFilterScreenState that it only reads: a top bar, then
 * a column where the content state picks a spinner, an error card, an empty placeholder or the
 * value list, with the apply button below. Every change leaves through callbacks for reset, close,
 * query edits, value toggles, retry and apply. filterItems adds the value rows to a lazy list, and
 * its caller supplies the enabled flag and the tap handler.
 */
package app.cysatec.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.filter.ContentState
import app.filter.MatchFilterScreenState
import app.filter.SearchState
import app.filter2.BooleanFilterValue
import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

// The parts of the match filter screen that FilterScaffold / SearchInputField call (written from those callers).

/** The filter's name, close, and "reset" while some value is chosen. */
@Composable
fun FilterTopBar(state: MatchFilterScreenState, onReset: () -> Unit, onClose: () -> Unit) {
    // Reset stays visible but is disabled while no value is chosen.
    TopAppBar(
        title = { Text(state.filterName, style = LocalAppTypography.current.title) },
        navigationIcon = { BackNavigationIcon(onClick = onClose) },
        actions = {
            TextButton(onClick = onReset, enabled = state.hasChosenValues) { Text(LocalAppStrings.current.reset) }
        },
    )
}

/**
 * The search field (when the filter searches), then the values with their checkboxes, the spinner, the error with
 * retry or the empty message, and the apply button (enabled once the choice differs from the opened one).
 */
@Composable
fun FilterContent(
    state: MatchFilterScreenState,
    onQueryChange: (String) -> Unit,
    focusManager: FocusManager,
    onFilterChange: (BooleanFilterValue) -> Unit,
    onRetry: () -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize()) {
        val searchState = state.searchState
        // The search row shows only for a searchable filter; a null placeholder becomes an empty
        // query.
        if (searchState is SearchState.Searchable) {
            SelectableFilterItem(item = searchState, query = searchState.placeholder.orEmpty(), onSelect = onQueryChange)
        }
        // weight(1f) gives whichever branch shows the height left by the search row and the apply
        // button, which keeps the button at the bottom.
        val body = Modifier.fillMaxWidth().weight(1f)
        when (val content = state.contentState) {
            is ContentState.Loading -> LoadingSpinner(body)
            is ContentState.Error -> SubscriptionInfoCard(body, content, onRetry)
            is ContentState.Content ->
                if (content.values.isEmpty()) {
                    // A loaded list with no values shows the placeholder rather than an empty
                    // list.
                    EmptyStatePlaceholder(body)
                } else {
                    // Each tap reports a value string, which is mapped back to the first value
                    // with that string: with values "a" and "b", a tap reporting "b" calls
                    // onFilterChange with the second; a string that matches no value is dropped.
                    SearchInputField(
                        modifier = body,
                        query = "",
                        enabled = true,
                        content = content,
                        listState = rememberLazyListState(),
                        onQueryChange = { value -> content.values.firstOrNull { it.value == value }?.let(onFilterChange) },
                    )
                }
        }
        // Apply drops focus from the search field before calling onSearch.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            label = LocalAppStrings.current.applyButton,
            enabled = state.isApplyBtnEnabled,
            onClick = {
                focusManager.clearFocus()
                onSearch()
            },
        )
    }
}

/** One row per value: its checkbox and name; a tap reports the value's id. */
fun LazyListScope.filterItems(
    content: ContentState.Content,
    enabled: Boolean,
    onQueryChange: (String) -> Unit,
    query: String,
) {
    items(content.values) { value ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled && value.active) { onQueryChange(value.value) }
                .padding(horizontal = 20.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onCheckedChange null, the checkbox only shows the state; the row's click
            // toggles it, and only while enabled is true and the value is active.
            Checkbox(checked = value.checked, onCheckedChange = null)
            Spacer(Modifier.width(8.dp))
            Text(value.name, style = LocalAppTypography.current.body, color = LocalAppColors.current.textPrimary)
        }
    }
}
