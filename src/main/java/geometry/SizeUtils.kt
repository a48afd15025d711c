package geometry

/**
 * Operations on a Compose Size in its packed Long form (width's float bits in the high 32 bits, height's in the
 * low 32 bits), for code that keeps sizes as plain longs.
 */
object SizeUtils {
    /** Whether two packed sizes are the same size. */
    @JvmStatic
    fun isEqual(size: Long, other: Long): Boolean = size == other

    /** The packed size with width and height both multiplied by [factor]. */
    @JvmStatic
    fun scale(size: Long, factor: Float): Long {
        val width = Float.fromBits((size shr 32).toInt()) * factor
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt()) * factor
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
