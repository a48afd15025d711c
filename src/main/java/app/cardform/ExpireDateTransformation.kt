/*
 * Formats up to five raw expiry characters as MM/YY for display, and maps cursor positions between
 * the raw and displayed text.
 */
package app.cardform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

fun transformExpireDate(text: AnnotatedString): TransformedText {
    // The range in substring(0..4) is inclusive, so at most five characters are kept.
    val trimmed = if (text.text.length >= 5) text.text.substring(0..4) else text.text
    var out = ""
    for (i in trimmed.indices) {
        out += trimmed[i]
        // A slash follows the second character, so "1225" displays as "12/25". A single character
        // gets no slash.
        if (i == 1) out += "/"
    }

    return TransformedText(AnnotatedString(out), ExpireDateOffsetMapping)
}

// Moves cursor positions across the slash inserted after the second character
private object ExpireDateOffsetMapping : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        // Raw offset 4 in "1225" maps to 5. The cap of 6 keeps offsets within the longest possible
        // output, which is five characters plus the slash.
        return if (offset <= 1) offset else minOf(offset + 1, 6)
    }

    override fun transformedToOriginal(offset: Int): Int {
        // Displayed offset 3, just after the slash, maps back to raw offset 2.
        return if (offset <= 2) offset else offset - 1
    }
}
