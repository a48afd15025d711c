/*
 * Shows a search field next to a cancel label in one row and passes text edits, submits and cancel
 * taps to the caller. A remembered FocusRequester ties the field to an effect that focuses it when
 * the bar enters composition. Submitting clears focus before the query goes out, and the field's
 * own clear action sends an empty value through onQueryChange.
 */
package app.ui.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.SearchField
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.AppTypography as Typography

/**
 * value may be null and is handed to SearchField unchanged; focused is passed through as is.
 */
@Composable
fun SuggestionsSearchBar(
    value: TextFieldValue?,
    focused: Boolean,
    onQueryChange: (TextFieldValue) -> Unit,
    onCancelClick: () -> Unit,
    onSearchActionClick: (TextFieldValue) -> Unit,
) {
    // remember keeps one requester across recompositions, so the effect below targets the same
    // field the modifier is attached to.
    val focusRequester = remember { FocusRequester() }
    // Read during composition, so it can be used later inside the submit callback.
    val focusManager = LocalFocusManager.current

    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the field all the width left after the spacer and the cancel label are
        // measured.
        SearchField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            enabled = true,
            focused = focused,
            query = value,
            onQueryChange = onQueryChange,
            // Clearing the field resets the query
            onCancelClick = { onQueryChange(TextFieldValue()) },
            onSearchActionClick = { query ->
                focusManager.clearFocus()
                onSearchActionClick(query)
            },
            placeholder = LocalAppStrings.current.searchPlaceholder,
        )

        // Fixed gap between the field and the cancel label.
        Spacer(modifier = Modifier.width(16.dp))

        // clip comes before clickable so the press ripple stays inside the action shape, and the
        // padding after it adds 3 dp above and below to the tap area.
        Text(
            modifier = Modifier
                .clip(LocalAppShapes.current.actionShape)
                .clickable { onCancelClick() }
                .padding(vertical = 3.dp),
            text = LocalAppStrings.current.cancel,
            style = Typography.buttonText,
            color = LocalAppColors.current.accent,
        )
    }
    // Focus the search field once the bar is shown
    LaunchedEffect(Unit) {
        // The key Unit makes this run once each time the bar enters composition, not on every
        // recomposition.
        focusRequester.requestFocus()
    }
}
