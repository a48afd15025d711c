package app.util

import java.math.BigDecimal

/** Number helpers for DTO mapping. */
object NumberConversions {
    /** The whole part of [value] (fraction dropped), or 0 when it is null. */
    @JvmStatic
    fun toInt(value: BigDecimal?): Int = value?.toInt() ?: 0
}
