package org.koin.generated.DefaultKy

import J0.H_2
import androidx.compose.runtime.n0_2
import j1.c_2
import j1.f_2

/**
 * Отслеживает максимальную высоту.
 */
internal class HeightTracker(
    private val density: c_2,
    private val maxHeight: n0_2<f_2>
) : (H_2) -> Unit {
    /**
     * Вызывается при получении координат.
     */
    override fun invoke(coordinates: H_2) {
        // берутся младшие 32 бита упакованного значения
        val decDp = density.j1((coordinates.a() and 0xffffffffL).toInt())
        // maxHeight is only ever raised, never lowered, so it holds the largest height reported so
        // far.
        if (maxHeight.value.a.compareTo(decDp.a) < 0) maxHeight.value = decDp
    }
}
