package numbers

import java.math.BigDecimal

/** Number conversions shared by the mappers (amounts) and the number input fields (typed text). */
object NumberUtils {
    /** Whole-number value of an amount, cut toward zero; a missing amount gives 0. */
    @JvmStatic
    fun toIntValue(value: BigDecimal?): Int = value?.toInt() ?: 0

    /** The typed text as a number, or null when it is not a whole number. */
    @JvmStatic
    @JvmName("toIntValue")
    fun toIntValueOfText(value: String): Int? = value.toIntOrNull()
}
