/*
 * Compose building blocks for a match filter screen: a scaffold that joins the top bar and content
 * to the screen state and callbacks, a lazy list whose rows come from filterItems, a text field
 * for searchable items, and centred placeholders for empty and error states. State flows down as
 * MatchFilterScreenState and ContentState values. User input flows back up only through the
 * lambdas the caller supplies. FilterScaffold passes its onApply callback to FilterContent under
 * the name onSearch.
 */
package app.cysatec.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.filter.ContentState
import app.filter.MatchFilterScreenState
import app.filter.SearchState
import app.filter.SearchState.Searchable
import app.filter2.BooleanFilterValue
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.SearchBar
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Despite its name, this renders a scrollable list rather than a single field. The rows are added
 * by filterItems inside the LazyColumn scope. listState is passed in from the caller, so the
 * scroll position belongs to whoever owns that state.
 */
@Composable
fun SearchInputField(
    modifier: Modifier,
    query: String,
    enabled: Boolean,
    content: ContentState.Content,
    listState: LazyListState,
    onQueryChange: (String) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        filterItems(
            content = content,
            enabled = enabled,
            onQueryChange = onQueryChange,
            query = query,
        )
    }
}

@Composable
fun FilterScaffold(
    state: MatchFilterScreenState,
    onQueryChange: (String) -> Unit,
    onFilterChange: (BooleanFilterValue) -> Unit,
    onApply: () -> Unit,
    onReset: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
) {
    // CompositionLocal values can only be read during composition, so the focus manager is
    // captured here and passed down instead of being looked up inside callbacks.
    val focusManager = LocalFocusManager.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            FilterTopBar(
                state = state,
                onReset = onReset,
                onClose = onClose,
            )
        },
        containerColor = LocalAppColors.current.background,
        content = {
            FilterContent(
                state = state,
                onQueryChange = onQueryChange,
                focusManager = focusManager,
                onFilterChange = onFilterChange,
                onRetry = onRetry,
                onSearch = onApply,
                modifier = Modifier.padding(it),
            )
        },
    )
}

/**
 * Shows a centred icon above the empty-result message; the caller's modifier decides how much
 * space it fills.
 */
@Composable
fun EmptyStatePlaceholder(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description marks the icon as decorative. Color.Unspecified keeps the
        // drawable's own colours instead of tinting it with the default content colour.
        Icon(
            painterResource(R.drawable.ic_10_00), null, tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = LocalAppStrings.current.filterEmptyMessage,
            style = LocalAppTypography.current.body.copy(textAlign = TextAlign.Center),
            color = LocalAppColors.current.textSecondary,
        )
    }
}

@Composable
fun SelectableFilterItem(
    item: Searchable,
    query: String,
    onSelect: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The typed text lives only in this remembered state and starts empty. query is used just as
    // the label and hint, so the field never shows it as its text.
    val textState = remember { mutableStateOf(TextFieldValue()) }

    SearchBar(
        value = textState.value,
        onValueChange = {
            textState.value = it
            onSelect(it.text)
        },
        label = query,
        hint = query,
        enabled = !item.isLoading,
        onClear = {
            textState.value = TextFieldValue()
            onSelect("")
        },
        onKeyboardSearchAction = {
            focusManager.clearFocus()
            onSelect(it.text)
        },
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 20.dp, end = 20.dp, top = 4.dp, bottom = 12.dp),
    )
}

/**
 * Shows a centred title, a message and a retry button. All three texts come from LocalAppStrings,
 * and the button calls onRetry directly.
 */
@Composable
fun SubscriptionInfoCard(
    modifier: Modifier,
    error: ContentState.Error,
    onRetry: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = LocalAppStrings.current.subscriptionTitle,
            style = LocalAppTypography.current.title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = LocalAppStrings.current.subscriptionMessage,
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        PrimaryButton(
            modifier = Modifier,
            label = LocalAppStrings.current.retry,
            onClick = onRetry,
        )
    }
}
