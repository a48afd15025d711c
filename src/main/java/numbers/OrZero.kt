package numbers

/** A missing whole number (a parcel side, say) as 0. */
fun intOrZero(value: Int?): Int = value ?: 0

/** A missing amount as 0, otherwise its whole part. */
fun Double?.doubleToIntOrZero(): Int = this?.toInt() ?: 0
