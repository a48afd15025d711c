package app.ui.defaults

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * TextFieldColors for app.ui.field.AppTextField from the app's seven field colours: the same colour in every
 * state (focused, unfocused, disabled), except the text, which has its own disabled colour.
 */
@Composable
fun appTextFieldColors(
    backgroundColor: Color,
    textColor: Color,
    disabledTextColor: Color,
    borderColor: Color,
    placeholderColor: Color,
    labelColor: Color,
    iconColor: Color,
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = textColor,
    unfocusedTextColor = textColor,
    disabledTextColor = disabledTextColor,
    focusedContainerColor = backgroundColor,
    unfocusedContainerColor = backgroundColor,
    disabledContainerColor = backgroundColor,
    focusedBorderColor = borderColor,
    unfocusedBorderColor = borderColor,
    disabledBorderColor = borderColor,
    focusedTrailingIconColor = iconColor,
    unfocusedTrailingIconColor = iconColor,
    disabledTrailingIconColor = iconColor,
    focusedLeadingIconColor = iconColor,
    unfocusedLeadingIconColor = iconColor,
    disabledLeadingIconColor = iconColor,
    focusedLabelColor = labelColor,
    unfocusedLabelColor = labelColor,
    disabledLabelColor = labelColor,
    focusedPlaceholderColor = placeholderColor,
    unfocusedPlaceholderColor = placeholderColor,
    disabledPlaceholderColor = placeholderColor,
)
