/*
 * Draws a horizontally centered column with an optional title text and an optional label row, each
 * shown only when its string is non-null.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun DrawLabeledField(
    modifier: Modifier = Modifier,
    title: String? = null,
    label: String? = null,
    color: Color = Color.Unspecified,
    phone: String? = null,
    click: ClickHandler? = null,
    onValueChange: ((String) -> Unit)? = null
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        title?.let { PlaceholderText(it) }

        // The spacer is only shown together with the label row
        label?.let {
            Spacer(modifier = Modifier.size(Dimens.MediumSpacing))
            // Colour, phone, click handler and value-change callback reach the row only through
            // this call, so they have no effect when label is null.
            ComposeTextRow(label, color = color, phone = phone, click = click, onValueChange = onValueChange)
        }
    }
}
