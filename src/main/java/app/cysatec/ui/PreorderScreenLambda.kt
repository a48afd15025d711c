/*
 * Provides factories that return composable top bars. filterTopBar shows the filter name, adds the
 * selection count when something is selected, and wires the close and reset actions. listTopBar
 * chooses which status filter, if any, ListTopBar shows, based on the list content and showFilter.
 */
package app.cysatec.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filter.MatchFilterScreenState
import app.list.ListContent
import app.list.ListScreenActions
import app.list.ListScreenState
import app.list.ui.ListTopBar
import app.status.StatusFilter
import app.toolbar.ToolbarState
import app.ui.controls.FilterHeader
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings

fun filterTopBar(
    state: MatchFilterScreenState,
    onClose: () -> Unit,
    onReset: () -> Unit,
): @Composable () -> Unit = {
    var title = state.name
    if (state.hasSelection) {
        // For example, with name "Status" and selectedCount 3, the title becomes
        // withCount("Status", 3). With no selection, the plain name is used.
        title = LocalAppStrings.current.withCount(title, state.selectedCount)
    }
    FilterHeader(
        title = title,
        hasSelection = state.hasSelection,
        onClose = onClose,
        onReset = onReset,
    )
}

/**
 * ListTopBar gets a filter only when one was kept and showFilter is true. With Items and ALL it
 * gets null. With Loading and ALL it gets ALL, provided showFilter is set.
 */
fun listTopBar(
    state: ListScreenState,
    actions: ListScreenActions,
    toolbarState: ToolbarState,
): @Composable () -> Unit = {
    val modifier = Modifier.background(LocalAppColors.current.background)
    val isRefreshing = state.isRefreshing
    // With loaded items the "all" filter is not shown as a selected filter.
    val filter = when (state.content) {
        is ListContent.Error, is ListContent.Loading, is ListContent.Empty -> state.filter
        is ListContent.Items -> if (state.filter == StatusFilter.ALL) null else state.filter
    }
    ListTopBar(
        modifier,
        toolbarState,
        isRefreshing,
        if (filter != null && state.showFilter) filter else null,
        actions.onBackClick,
        actions.onFilterClick,
        actions.onSearchClick,
        actions.onMenuClick,
    )
}
