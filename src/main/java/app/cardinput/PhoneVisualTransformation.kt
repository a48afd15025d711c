package app.cardinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.image.ImageCodecAdapter

class PhoneVisualTransformation : VisualTransformation {

    // Positions of the mask's fixed characters, i.e. everything that is not a '_' slot
    val digitPositions = MASKS.indices.filter { MASKS[it] != '_' }

    override fun filter(text: AnnotatedString): TransformedText {
        val input = text.text
        var result = ""
        var maskIndex = 0

        // Empty input shows just the "+7 " prefix.
        if (input.isEmpty()) {
            result = "+7 "
        }

        // Fixed mask characters are inserted before each typed character. For example, "9121"
        // becomes "+7 912 1". Characters past the ten slots are appended without separators.
        input.forEach { char ->
            while (maskIndex in digitPositions) {
                result += MASKS[maskIndex++]
            }
            result += char
            maskIndex++
        }

        return TransformedText(
            AnnotatedString(result),
            ImageCodecAdapter(this)
        )
    }

    private companion object {
        const val MASKS = "+7 ___ ___-__-__"
    }
}
