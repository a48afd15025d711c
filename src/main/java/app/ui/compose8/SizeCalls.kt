@file:JvmName("SizeCalls")

package app.ui.compose8

import androidx.compose.ui.geometry.Size

/**
 * Boxed geometry Size values for the lowered Java lambdas, which carry a Size as its packed long
 * (width's float bits in the high word, height's in the low word).
 */
@JvmName("packedValue")
fun packedValue(size: Any?): Long {
    val value = size as Size
    return (value.width.toRawBits().toLong() shl 32) or (value.height.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The boxed Size for a packed value. */
@JvmName("boxedSize")
fun boxedSize(packed: Long): Any =
    Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
