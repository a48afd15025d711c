/*
 * Builds the scaffold body for the filter screen. An optional search field sits on top, and below
 * it is a content area chosen by the content state: a loading view, a list of values or an error
 * view. While the keyboard is closed, the apply button sits under the content. The canScroll state
 * links the two parts: whichever branch is shown writes its own scroll state's canScrollForward
 * into canScroll, and the apply button reads it. Picking a value clears focus before it is passed
 * to onSelect.
 */
package app.cysatec.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.filter.ContentState
import app.filter.MatchFilterScreenState
import app.filter.SearchState
import app.filter2.BooleanFilterValue
import app.otp.KeyboardState
import app.otp.keyboardAsState
import app.ui.controls.ApplyButton
import app.ui.sizing.LocalAppStrings

fun preorderScaffoldContent(
    filterState: MatchFilterScreenState,
    onItemClick: (BooleanFilterValue) -> Unit,
    focusManager: FocusManager,
    onSelect: (BooleanFilterValue) -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
): @Composable (PaddingValues) -> Unit = { scaffoldPaddings ->
    Column(Modifier.fillMaxSize().padding(scaffoldPaddings)) {
        val searchState = filterState.searchState
        val contentState = filterState.contentState
        // The check is kept in a separate value so that the content branch can choose its title
        // from it.
        val isSearchable = searchState is SearchState.Searchable
        if (searchState is SearchState.Searchable) {
            // A null placeholder falls back to the shared search string. The field gets
            // onItemClick, not onSelect.
            SearchInputField(
                searchState,
                searchState.placeholder ?: LocalAppStrings.current.searchPlaceholder,
                onItemClick,
            )
        }
        Column(Modifier) {
            // Whether the content can still be scrolled forward; passed to the apply button.
            val canScroll = remember { mutableStateOf(false) }
            when (contentState) {
                is ContentState.Loading -> {
                    val scrollState = rememberScrollState()
                    // The value is copied during composition, so canScroll follows whichever
                    // branch is shown. A scroll state remembered inside a branch is dropped once
                    // that branch leaves the composition.
                    canScroll.value = scrollState.canScrollForward
                    LoadingContent(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(scrollState)
                            .padding(horizontal = 20.dp),
                    )
                }
                is ContentState.Content -> {
                    // For example, a searchable filter named "Status" gets bestTitle("status").
                    // Without search, the fixed default list title is used.
                    val title = if (isSearchable) {
                        LocalAppStrings.current.bestTitle(filterState.name.lowercase())
                    } else {
                        LocalAppStrings.current.defaultListTitle
                    }
                    // Without search, the title appears only once something is selected. A
                    // selectedCount of 0 hides it, and a selectedCount of 2 shows
                    // defaultListTitle.
                    val showTitle = isSearchable || filterState.selectedCount > 0
                    val listState = rememberLazyListState()
                    canScroll.value = listState.canScrollForward
                    // The lambda is remembered for each focusManager and onSelect pair. Clearing
                    // focus first takes focus off the search field before the selection is
                    // handled.
                    val onValueClick = remember(focusManager, onSelect) {
                        { value: BooleanFilterValue ->
                            focusManager.clearFocus()
                            onSelect(value)
                        }
                    }
                    // weight(1f) makes the list fill the height left above the apply button.
                    FilterValuesList(
                        Modifier.weight(1f),
                        title,
                        showTitle,
                        contentState,
                        listState,
                        onValueClick,
                    )
                }
                is ContentState.Error -> {
                    val scrollState = rememberScrollState()
                    canScroll.value = scrollState.canScrollForward
                    ErrorContent(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(scrollState)
                            .padding(horizontal = 20.dp),
                        contentState,
                        onRetry,
                    )
                }
            }
            // The apply button is left out entirely while the keyboard is open, so the content
            // area takes the whole remaining height.
            if (keyboardAsState().value == KeyboardState.Closed) {
                ApplyButton(filterState.applyButtonState, canScroll.value, onClose)
            }
        }
    }
}
