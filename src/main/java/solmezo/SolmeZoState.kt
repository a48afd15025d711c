package solmezo

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Снэпшот состояния bottom sheet ввода произвольного значения.
 *
 * @property value текущее значение поля ввода.
 */
data class SolmeZoState(
    val value: TextFieldValue
) {
    /**
     * Валидное значение: непустое, состоит только из цифр
     * и находится в допустимом диапазоне (от 300 до 100 000 включительно).
     * Кнопка подтверждения доступна только в валидном состоянии.
     */
    val isValid: Boolean
        get() {
            val amount = value.annotatedString.text
            val notEmpty = amount.isNotEmpty()
            val hasOnlyDigits = amount.all { it.isDigit() }
            // toIntOrNull also accepts a leading sign or returns null on overflow, hence the
            // separate digit check.
            val amountNumber = value.annotatedString.text.toIntOrNull()
            // Example: "299" is rejected, "300" and "100000" pass.
            val isInRange = amountNumber != null && amountNumber.toInt() in 300..100_000

            return notEmpty && hasOnlyDigits && isInRange
        }
}
