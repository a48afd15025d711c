/*
 * Shows a price field's digits as a grouped number with a currency suffix, while the field's own
 * text stays raw digits. filter strips every non-digit, formats the number and passes both strings
 * to PriceOffsetMapping. That mapping converts cursor positions by counting digits, so separators
 * and the suffix never count as editable characters.
 */
package solmezo

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * [VisualTransformation], форматирующий вводимое число в строку цены с пробелом-разделителем
 * тысяч и окончанием « ₽» (например `1500` → `«1 500 ₽»`).
 */
object PriceVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text.filter { it.isDigit() }
        // Empty input is shown as 0 followed by the suffix, not as an empty field.
        val number = if (digits.isEmpty()) 0L else digits.toLong()

        val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            // The separator is set to a space whatever the default locale uses.
            groupingSeparator = ' '
        }
        val formatter = DecimalFormat("#,###", symbols).apply {
            isGroupingUsed = true
            groupingSize = 3
        }

        val formatted = formatter.format(number) + " \u20BD"

        return TransformedText(
            text = AnnotatedString(formatted),
            offsetMapping = PriceOffsetMapping(digits, formatted)
        )
    }

    /**
     * Сопоставление смещений между исходным числом и отформатированной строкой:
     * учитывает, что форматирование добавляет разделители тысяч и окончание « ₽»,
     * которых нет в исходном введённом тексте.
     */
    private class PriceOffsetMapping(
        private val digits: String,
        private val formatted: String
    ) : OffsetMapping {

        override fun transformedToOriginal(offset: Int): Int {
            if (offset <= 0) return 0

            val formattedPart = formatted.take(offset)
            val digitsCount = formattedPart.count { it.isDigit() }

            // Clamping keeps an empty field consistent: the formatted "0" plus suffix holds one
            // digit, but digits is empty, so the result is 0.
            return digitsCount.coerceAtMost(digits.length)
        }

        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 0) return 0

            val digitsCount = digits.length
            // Offsets at or past the last digit place the cursor after the suffix.
            if (offset >= digitsCount) {
                return formatted.length
            }

            // Example: with digits "1500", the formatted text starts "1 500", and offset 2 finds
            // its second digit at index 2, so 3 is returned.
            var digitsSeen = 0
            formatted.forEachIndexed { index, c ->
                if (c.isDigit()) {
                    digitsSeen++
                    if (digitsSeen == offset) return index + 1
                }
            }
            return formatted.length
        }
    }
}
