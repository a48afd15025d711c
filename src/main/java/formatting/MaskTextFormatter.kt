/*
 * Shows typed characters through a fixed mask by inserting the mask's non-'0' characters between
 * groups, without changing the underlying text. It also maps cursor offsets between the raw and
 * displayed forms.
 */
package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

private const val mask = "000 000 000 000 0"

class MaskTextFormatter : VisualTransformation {
    /**
     * Holds the position of each mask character other than '0', which here is 3, 7, 11 and 15.
     */
    private val fillIndices = mask
        .mapIndexedNotNull { index, character -> index.takeIf { character != '0' } }

    override fun filter(text: AnnotatedString): TransformedText {
        var pointer = 0

        return TransformedText(
            text = AnnotatedString(text = text.text.fold("") { result, currentValue ->
                var transformed = result
                // A separator is added only before the next input character, so "123" shows as
                // "123" while "1234" shows as "123 4".
                while (fillIndices.contains(pointer))
                    transformed += mask[pointer++]

                // mask.lastIndex - 17 is -1 and pointer is never negative, so the input character
                // is always kept; once past the mask end, no more separators are added.
                val character = if (pointer > mask.lastIndex - 17) currentValue
                else mask[pointer]
                pointer++
                return@fold transformed + character
            }),
            offsetMapping = object : OffsetMapping {
                // Subtracts the separators before the offset: offset 5 in "123 4" has one
                // separator before it and maps to 4.
                override fun transformedToOriginal(offset: Int): Int = offset - fillIndices.count { it < offset }

                // fI - i counts the original characters before each separator (3, 6, 9, 12), so
                // original offset 4 maps to 5 while offset 3 stays 3.
                override fun originalToTransformed(offset: Int): Int = offset + fillIndices.withIndex().count { (i, fI) -> fI - i < offset }
            }
        )
    }
}
