package utils

/** The value, or zero when it is null (property form of orZero()). */
val Int?.orZero: Int get() = this ?: 0
