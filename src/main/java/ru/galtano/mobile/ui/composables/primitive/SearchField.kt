/*
 * Wraps SearchTextField as the app's search input, with a themed SearchBar and a SearchField that
 * uses the search screens' parameter names. SearchBar reads colours, typography and the input
 * shape from the app's composition locals. It passes them, along with fixed padding, straight to
 * SearchTextField. SearchField only renames its arguments, turns a null query into an empty value
 * and passes everything else through unchanged.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.SearchTextField
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppTypography

/**
 * Hint and label are passed on through orEmpty, so a null in either becomes an empty string. The
 * keyboard search lambda captures the value from this composition, so the callback receives the
 * value the caller last passed in.
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    value: androidx.compose.ui.text.input.TextFieldValue,
    onValueChange: Function1<androidx.compose.ui.text.input.TextFieldValue, Unit>,
    onClear: Function0<Unit>,
    onKeyboardSearchAction: Function1<androidx.compose.ui.text.input.TextFieldValue, Unit>,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    hint: String?,
    label: String? = hint,
) {
    // The placeholder, leading icon and trailing icon all read hintText, so recolouring one alone
    // needs its own theme colour.
    val primaryTextColor = LocalAppColors.current.primaryText
    val backgroundColor = LocalAppColors.current.inputBackground
    val textColor = LocalAppColors.current.inputText
    val placeholderColor = LocalAppColors.current.hintText
    val iconColor = LocalAppColors.current.hintText
    val highlightColor = LocalAppColors.current.highlight
    val trailingIconColor = LocalAppColors.current.hintText
    val textStyle = LocalAppTypography.current.input
    val shape = LocalAppShapes.current.inputField

    // Arguments are positional, so their order has to match SearchTextField's parameters, and
    // textStyle fills two adjacent slots.
    SearchTextField(
        modifier,
        value,
        onValueChange,
        onClear,
        { onKeyboardSearchAction(value) },
        // SearchTextField shows the search icon for its sixth argument and edits while its seventh is set.
        readOnly,
        enabled,
        hint.orEmpty(),
        label.orEmpty(),
        shape,
        primaryTextColor,
        backgroundColor,
        textColor,
        placeholderColor,
        iconColor,
        highlightColor,
        trailingIconColor,
        textStyle,
        textStyle,
        PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
    )
}

/**
 * The search screens' field: SearchBar under the names those screens use. A null query shows an
 * empty field. Focus is requested by the caller (SuggestionsSearchBar does it itself).
 */
@Composable
fun SearchField(
    modifier: Modifier,
    query: androidx.compose.ui.text.input.TextFieldValue?,
    onQueryChange: Function1<androidx.compose.ui.text.input.TextFieldValue, Unit>,
    onCancelClick: Function0<Unit>,
    onSearchActionClick: Function1<androidx.compose.ui.text.input.TextFieldValue, Unit>,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    placeholder: String?,
    label: String? = placeholder,
    focused: Boolean = false,
) {
    // If the caller omits label, it defaults to placeholder, but an explicit null reaches
    // SearchBar and ends up as an empty string.
    SearchBar(
        modifier = modifier,
        value = query ?: androidx.compose.ui.text.input.TextFieldValue(),
        onValueChange = onQueryChange,
        onClear = onCancelClick,
        onKeyboardSearchAction = onSearchActionClick,
        readOnly = readOnly,
        enabled = enabled,
        hint = placeholder,
        label = label,
    )
}
