package app.ui.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Only ASCII letters and digits, 62 characters in all.
 */
public val allowedChars: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')

public fun String.formatPhone(): String {
        // Matches exactly 11 digits (1+3+3+2+2), the length every number has after normalization.
        val pattern = Regex("(\\d)(\\d{3})(\\d{3})(\\d{2})(\\d{2})")

        // 1. Извлекаем только цифры
        val digits = this.filter { it.isDigit() }

        // 2. Валидация длины (10-14 цифр)
        // Если не подходит — возвращаем КАК ЕСТЬ (без обработки)
        if (digits.length !in 10..14) {
            return this // <-- Просто возвращаем исходную строку
        }

        // 3. Обрабатываем 11-значные номера; 12-14 цифр возвращаем как есть
        val normalizedDigits = when (digits.length) {
            // "89161234567" becomes "+7 916 123-45-67"; other 11-digit numbers keep their first
            // digit as the country code.
            11 -> {
                if (digits.isNotEmpty() && digits[0] == '8') {
                    "7" + digits.substring(1)
                } else {
                    digits
                }
            }
            12, 13, 14 -> return this
            else -> "7$digits"
        }

        // 4. Форматируем. Если паттерн не сработал — вернём как есть
        return pattern.replace(normalizedDigits, "+$1 $2 $3-$4-$5")
    }


public fun String.wrapText(): AnnotatedString {
    return AnnotatedString(
        text = this
    )
}

public fun String.toSpan() : TextFieldValue{
    // Collapsed selection at the end puts the cursor after the last character.
    return TextFieldValue(
            text = this,
            selection = TextRange(length, length)
    )
}

public fun String.normalizePhoneDigits(): String {
        // 1. Оставляем только цифры
        val digits = this.filter { it.isDigit() }

        // 2. Убираем ведущую '7', если она есть

        return    if (digits.startsWith("7")) {
            // Drops one leading 7 only; a leading 8 is kept, so "8…" input stays 11 digits.
            digits.drop(1)
        } else {
            digits
        }
    }
