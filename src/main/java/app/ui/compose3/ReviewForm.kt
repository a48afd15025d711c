/*
 * Renders an outlined text field for a review. Its label row shows the review caption, then the
 * score out of 8000 pushed to the end by the caption's weight. The field is controlled: it shows
 * state and hands every edit to onReviewChange, so the caller must store the new value. isSelected
 * does double duty: it switches the field into its error look and colors the score with primary.
 * Focused border, focused label and cursor also use primary.
 */
package app.ui.compose3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun ReviewForm(
    modifier: Modifier,
    state: TextFieldValue,
    score: Int,
    onReviewChange: (TextFieldValue) -> Unit,
    isSelected: Boolean,
    enabled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    OutlinedTextField(
        value = state,
        onValueChange = onReviewChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = LocalAppTypography.current.inputStyle,
        label = {
            Row {
                Text(
                    text = LocalAppStrings.current.reviewLabel,
                    modifier = Modifier.weight(1.0f)
                )

                Text(
                    text = "$score/8000",
                    color = if (isSelected) {
                        DefaultCache.cache.current.primary()
                    } else {
                        DefaultCache.cache.current.textSecondary()
                    }
                )
            }
        },
        isError = isSelected,
        interactionSource = interactionSource,
        colors = DefaultCache.cache.current.primary().let {
            OutlinedTextFieldDefaults.colors(focusedBorderColor = it, focusedLabelColor = it, cursorColor = it)
        }
    )
}
