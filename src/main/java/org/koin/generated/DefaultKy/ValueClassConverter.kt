package org.koin.generated.DefaultKy

import geometry.LongValue
import geometry.PackedIntPair
import kotlin.jvm.internal.Lambda
import app.shared.DurationUtils

object ValueClassConverter :
    Lambda<LongValue>(1),
    Function1<PackedIntPair, LongValue> {
    /**
     * Example: 0x0000000500000007 gives packInts(0, 7), and 0xFFFFFFFF gives packInts(0, -1).
     */
    override fun invoke(p1: PackedIntPair): LongValue {
        // keeps only the lower 32 bits of the packed value
        val set = DurationUtils.packInts(0, (p1.packedValue and 0xffffffffL).toInt())
        return LongValue(set)
    }
}
