package utils

/** The value, or zero when it is null. */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0f

/** The value, or 0 when it is null. */
fun Int?.unwrap(): Int = this ?: 0
