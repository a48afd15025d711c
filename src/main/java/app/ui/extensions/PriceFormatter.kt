package app.ui.extensions

import android.graphics.Paint
import androidx.compose.runtime.Composable
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStrings2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

public object PriceFormatter {

    // Формат чисел с неразрывными пробелами между разрядами
    private val weightFormat = DecimalFormat().apply {
        // Groups of three split by NBSP keep a price on one line: 1234567 becomes "1 234 567".
        // Decimal separator comes from the default locale.
        isGroupingUsed = true
        groupingSize = 3
        minimumFractionDigits = 0
        maximumFractionDigits = 2
        decimalFormatSymbols = DecimalFormatSymbols().apply {
            groupingSeparator = '\u00A0' // NBSP
        }
    }

    // Формат для килограммов
    private val kilogramFormat = DecimalFormat().apply {
        // Up to two decimals, trailing zeros dropped: 1500 g gives "1.5", not "1.50".
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }

    // Paint для проверки наличия символа ₽
    private val glyphPaint = Paint()

    /**
     * Форматирует цену: добавляет НБСП после дефиса и НБСП перед символом валюты.
     *
     * @param price      сумма (Int/Double/BigDecimal)
     * @param currency   битовая маска: бит 1 — без знака минуса, бит 2 — с символом валюты
     * @return строка вида "299 920 ₽" или "– 299 920 ₽"
     */
    public fun formatPrice(
        price: Number?,
        currency: Int
    ): String {
        // Проверяем: нужен ли знак минуса
        val shouldShowMinus = (currency and 1) == 0
        // Проверяем: нужен ли символ валюты
        val useRub = (currency and 2) != 0

        // Символ ₽, если шрифт его поддерживает, иначе буква P
        val symbol = if (useRub) {
            // hasGlyph checks the Paint's default typeface, not the font the text is finally drawn
            // with.
            if (glyphPaint.hasGlyph("₽")) "₽" else "P"
        } else {
            null
        }

        // Без суммы — пустая строка
        val number = price ?: return ""

        // Собираем итоговую строку
        val minusPart = if (shouldShowMinus) "–\u00A0" else ""
        val symbolPart = symbol?.let { "\u00A0$it" } ?: ""

        // A null price returns "" even when a symbol was requested.
        return minusPart + weightFormat.format(number) + symbolPart
    }

    /**
     * Форматирует массу (в граммах) с автоматическим переводом в кг, если >= 1000 г.
     */
    @Composable
    public fun formatWeight(grams: Int): String {
        // 999 g stays in grams; 1000 g and above switch to kilograms, e.g. 1250 g gives 1.25.
        return if (grams < 1000) {
            // Throws ClassCastException if the local provides something other than AppStrings.
            val strings = AppStrings2.localStrings.current as AppStrings
            strings.weightInGrams(grams.toString())
        } else {
            val strings = AppStrings2.localStrings.current as AppStrings
            val kg = grams.toDouble() / 1000.0
            val kgStr = kilogramFormat.format(kg)
            strings.weightInKilograms(kgStr)
        }
    }
}
