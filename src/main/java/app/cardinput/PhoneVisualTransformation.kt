package app.cardinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.OffsetMapping
import kotlin.math.abs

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
            object : OffsetMapping {
                // Position in the phone mask right after the slot holding the |offset|-th digit.
                override fun originalToTransformed(offset: Int): Int {
                    val abs = abs(offset)
                    // Offset 0 maps to 3, just after the "+7 " prefix.
                    if (abs == 0) {
                        return 3
                    }
                    var index = 0
                    var slots = 0
                    // Returns one past the index of the |offset|-th slot. Offset 4 reaches the slot at
                    // index 7 and gives 8. Offsets above 10, the slot count, continue past the mask end.
                    while (index < 16) {
                        if (MASKS[index] == '_') {
                            slots++
                        }
                        if (slots >= abs) {
                            return MASKS.substring(0, index).length + 1
                        }
                        index++
                    }
                    return MASKS.length + abs - MASKS.count { it == '_' }
                }

                // Number of mask slots covered by the first |offset| characters of the phone mask.
                override fun transformedToOriginal(offset: Int): Int {
                    // Negative offsets count like positive ones. Example: offset 7 takes "+7 ___ ",
                    // which holds 3 slots, so the result is 3.
                    return MASKS.take(abs(offset)).count { it == '_' } + maxOf(0, abs(offset) - MASKS.length)
                }
            }
        )
    }

    private companion object {
        const val MASKS = "+7 ___ ___-__-__"
    }
}
