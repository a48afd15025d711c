/*
 * Compose screens for picking an address from search suggestions. AddressSearchContent shows a nav
 * bar and a search bar bound to state.query. Below them it shows either an empty-results message
 * or a scrolling list built from state.suggestions. Each row is an AddressItem that passes its
 * AddressDomain up through onAddressSelected. Typing and clearing both go out through
 * onQueryChange, so the caller owns the state and must pass a new SelectAddressState2 back in
 * before the screen changes.
 */
package address.search.ui

import app.addresssearch.SelectAddressState2
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle
import ru.galtano.mobile.R
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.ui.composables.primitive.SearchBar
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun AddressTextField(
    modifier: Modifier,
    state: SelectAddressState2,
    onQueryChange: (AddressDomain) -> Unit,
) {
    // Renders one AddressItem per entry in state.suggestions, and the onQueryChange callback
    // receives the tapped AddressDomain, not query text.
    LazyColumn(
        modifier = modifier,
    ) {
        items(state.suggestions) { domain ->
            AddressItem(domain = domain, onClick = onQueryChange)
        }
    }
}

@Composable
fun EmptyResultsMessage(modifier: Modifier) {
    // Centring on both axes places the image and text in the middle of whatever height the
    // caller's modifier gives, and AddressSearchContent gives it weight(1f).
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_battonset_documents),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = LocalAppStrings.current.addressSearchEmpty,
            color = LocalAppColors.current.hintText,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.emptyMessageStyle
        )
    }
}

@Composable
fun AddressSearchContent(
    state: SelectAddressState2,
    onBackClick: () -> Unit,
    onAddressSelected: (AddressDomain) -> Unit,
    onQueryChange: (TextFieldValue) -> Unit
) {
    Scaffold(
        topBar = {
            NavBarWithTitle(
                onNavBackClick = onBackClick
            )
        },
        containerColor = LocalAppColors.current.background
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.padding(paddingValues)) {
                // Clearing sends an empty TextFieldValue through the same callback as typing,
                // which resets both the text and the selection.
                SearchBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 12.dp),
                    value = state.query,
                    onValueChange = onQueryChange,
                    onClear = { onQueryChange(TextFieldValue()) },
                    onKeyboardSearchAction = {},
                    hint = LocalAppStrings.current.addressSearchHint,
                )
                // With an empty query or while loading, the else branch runs instead, so the list
                // is shown and is blank when there are no suggestions. Example: query "abc",
                // isLoading false and no suggestions shows the message, while the same state with
                // isLoading true shows an empty list.
                when {
                    // Nothing was found for a non-empty query and loading has finished
                    state.suggestions.isEmpty() && state.query.text.isNotEmpty() && state.isLoading.not() -> {
                        // weight(1f) works here because this sits inside the Column, and it gives
                        // the message the height left below the search bar.
                        EmptyResultsMessage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        )
                    }

                    else -> {
                        // A tap goes out through onAddressSelected rather than onQueryChange, so
                        // choosing a suggestion does not itself change the search text.
                        AddressTextField(
                            modifier = Modifier
                                .padding(bottom = 32.dp),
                            state = state,
                            onQueryChange = onAddressSelected
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AddressItem(
    domain: AddressDomain,
    onClick: (AddressDomain) -> Unit
) {
    Column {
        // clickable comes before padding, so taps anywhere in the row, including its side padding,
        // select the address.
        Row(
            modifier = Modifier
                .clickable { onClick(domain) }
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all width not taken by the spacer and chevron, so a long
            // address wraps instead of pushing the icon out of the row.
            Text(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
                text = domain.formatAddressWithoutCity(),
                color = LocalAppColors.current.primaryText,
                style = LocalAppTypography.current.addressItemStyle
            )
            Spacer(modifier = Modifier.width(12.dp))
            Icon(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_battonset_chevron_right),
                contentDescription = null,
                tint = LocalAppColors.current.iconTint
            )
        }
        // Every row, including the last, gets a divider inset to match the row's 20dp side
        // padding.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LocalAppColors.current.divider
        )
    }
}
