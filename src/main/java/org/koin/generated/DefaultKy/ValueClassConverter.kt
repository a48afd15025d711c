package org.koin.generated.DefaultKy

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

object ValueClassConverter :
    Lambda<IntOffset>(1),
    Function1<IntSize, IntOffset> {
    /**
     * Example: 0x0000000500000007 gives packInts(0, 7), and 0xFFFFFFFF gives packInts(0, -1).
     */
    override fun invoke(p1: IntSize): IntOffset {
        // keeps only the lower 32 bits of the packed value
        // (packInts(0, height): 0 in the high half, the height in the low half)
        val set = p1.height.toLong() and 0xffffffffL
        return IntOffset((set shr 32).toInt(), set.toInt())
    }
}
