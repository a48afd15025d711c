package utils

/** Number helpers that the mappers call as static functions. */
object ArrayUtils {
    /** [value], or 0 when it is null. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    /** [value] (an id or a count), or 0 when it is null. */
    @JvmStatic
    fun toIntOrZero(value: Int?): Int = value ?: 0

    /** [value] (a count or a rating), or 0 when it is null. */
    @JvmStatic
    fun toInt(value: Int?): Int = value ?: 0

    /** The certificate design number as given; null stays null. */
    @JvmStatic
    fun parseDesign(design: Int?): Int? = design

    /** [amount] in whole units (the fraction dropped), as the order summary rows show it. */
    @JvmStatic
    fun toWholeAmount(amount: Double): Int = amount.toInt()
}
