@file:JvmName("SearchTextFieldKt")

package app.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

/**
 * SearchTextField for the lowered Java callers (ContentLambda), which pass the colours as packed long values:
 * the same call with the colours unpacked. Named apart in Kotlin so Kotlin callers keep the Color one.
 */
@Composable
@JvmName("SearchTextField")
fun searchTextFieldWithPackedColors(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    clearSearch: () -> Unit,
    onKeyboardSearchAction: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    label: String,
    placeholder: String,
    shape: Shape,
    colorPrimary: Long,
    colorSecondary: Long,
    colorBackground: Long,
    colorSurface: Long,
    colorOnSurface: Long,
    colorOnPrimary: Long,
    colorError: Long,
    textStyle: TextStyle,
    placeholderTextStyle: TextStyle,
    contentPadding: PaddingValues,
) {
    SearchTextField(
        modifier, value, onValueChange, clearSearch, onKeyboardSearchAction, enabled, readOnly, label, placeholder, shape,
        Color(colorPrimary.toULong()), Color(colorSecondary.toULong()), Color(colorBackground.toULong()),
        Color(colorSurface.toULong()), Color(colorOnSurface.toULong()), Color(colorOnPrimary.toULong()),
        Color(colorError.toULong()), textStyle, placeholderTextStyle, contentPadding,
    )
}
