/*
 * Draws the ladder filter screen from a LadderFilterState: a spinner while loading, a refreshable
 * error view on error, and otherwise a scaffold with a clearable top bar, a scrolling list and an
 * apply button. Every tap in the list is passed up through LadderFilterActions; nothing here
 * changes the state. The list's scroll position reaches the apply button through a remembered
 * flag. An overlay takes taps while the state is loading.
 */
package app.composable.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.certificate.ui.ErrorState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.wrappers.ApplyButton
import app.ui.wrappers.CategoryHeader
import app.ui.wrappers.ClearableTopBar
import ladder.filter.LadderFilterActions
import ladder.filter.LadderFilterState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

@Composable
fun LadderContent(state: LadderFilterState, actions: LadderFilterActions) {
    when (state) {
        is LadderFilterState.ContentState -> LadderList(Modifier.fillMaxSize(), state, actions)
        is LadderFilterState.Error -> ErrorState(Modifier.fillMaxWidth(), actions.onErrorRefreshClick)
        LadderFilterState.Loading -> LoadingSpinner(Modifier.fillMaxSize())
    }
}

/**
 * The previous categories (tap to go back to one), the chosen category's title and the categories
 * below it (tap to choose one), with the apply button under the list.
 */
@Composable
fun LadderList(modifier: Modifier, state: LadderFilterState.ContentState, actions: LadderFilterActions) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ClearableTopBar(Modifier, state.category.title, state.clearable, actions.onBackClick, actions.onClearAllClick) },
        containerColor = LocalAppColors.current.screenBackground,
    ) { scaffoldPaddings ->
        Column(Modifier.fillMaxSize().padding(scaffoldPaddings)) {
            // The flag is created outside the Box so that ApplyButton, drawn below the list, can
            // read it.
            val isScrolled = remember { mutableStateOf(false) }
            Box(modifier.weight(1f)) {
                val listState = rememberLazyListState()
                // This is written on each recomposition. It becomes true once the list can scroll
                // back, meaning it is no longer at its top, and ApplyButton receives it as its
                // second argument.
                isScrolled.value = listState.canScrollBackward
                LazyColumn(state = listState) {
                    // Each previous category is keyed by its value, and a null entry is keyed
                    // "-1". LazyColumn needs unique keys, so two null entries, or a category whose
                    // value is "-1", would collide.
                    items(state.previousCategories.size, key = { state.previousCategories[it]?.value ?: "-1" }) { index ->
                        // A null item is the top level and gets the placeholder name.
                        val item = state.previousCategories[index]
                        CategoryHeader(
                            Modifier.clickable { actions.onPreviousCategoryClick(item) }.padding(horizontal = 20.dp, vertical = 14.dp),
                            item?.name ?: LocalAppStrings.current.categoryPlaceholder
                        )
                    }
                    state.current?.let { current ->
                        item(key = "current" + current.value) {
                            Text(
                                current.name,
                                Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
                                color = LocalAppColors.current.textPrimary,
                                style = LocalAppTypography.current.titleText
                            )
                        }
                    }
                    // Children are keyed by their raw values. These must be unique among
                    // themselves and must also differ from the previous categories' values.
                    items(state.filter.values.size, key = { state.filter.values[it].value }) { index ->
                        val item = state.filter.values[index]
                        // Categories below a chosen one are indented.
                        val indent = if (state.current != null) 32.dp else 0.dp
                        // With a current category, each row gets 20 dp + 32 dp = 52 dp of start
                        // padding and 20 dp at the end. Without one, it gets 20 dp on both sides.
                        Text(
                            item.name,
                            Modifier.fillMaxWidth().clickable { actions.onAvailableCategoryClick(item) }
                                .padding(horizontal = 20.dp, vertical = 14.dp).padding(start = indent),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.itemText
                        )
                        // The divider gets the same start inset as its text, so the line begins
                        // under the indented name.
                        Divider(Modifier.padding(horizontal = 20.dp).padding(start = indent), color = LocalAppColors.current.divider)
                    }
                }
                // While loading, this box on top of the list takes the taps meant for the list.
                if (state.isLoading) {
                    // The overlay has enabled set to true and an empty onClick, so it consumes
                    // taps. matchParentSize keeps it the size of the Box without making the Box
                    // larger.
                    Box(Modifier.matchParentSize().clickable(enabled = true, onClick = {}))
                }
            }
            ApplyButton(state.isApplyBtnEnabled, isScrolled.value, state.isLoading, actions.onApplyBtnClick)
        }
    }
}
