/*
 * Shows the card number as space-separated groups of four digits, at most 16 characters, and maps
 * cursor offsets between the raw and spaced text.
 */
package app.cardform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CardNumberFormatter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        var digits = text.text.take(16);
        var formatted = "";
        // Groups of four digits separated by a space, none after the last group
        for (i in digits.indices) {
            formatted += digits[i];
            if ((i + 1) % 4 == 0 && (i + 1) != 16) {
                formatted += " ";
            }
        }
        return TransformedText(
            AnnotatedString(formatted),
            object : OffsetMapping {
                // Each complete group of four before the offset adds one space, so offset 5 maps
                // to 6 and offset 16 maps to 19.
                override fun originalToTransformed(offset: Int): Int = when {
                    offset <= 3 -> offset
                    offset <= 7 -> offset + 1
                    offset <= 11 -> offset + 2
                    offset <= 16 -> offset + 3
                    else -> 19
                }

                // This reverses the mapping above, so offset 5, just after the first space, maps
                // to 4 and offset 10 maps to 8.
                override fun transformedToOriginal(offset: Int): Int = when {
                    offset <= 4 -> offset
                    offset <= 9 -> offset - 1
                    offset <= 14 -> offset - 2
                    offset <= 19 -> offset - 3
                    else -> 16
                }
            },
        );
    }
}
