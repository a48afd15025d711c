/*
 * Size callback: each call writes l_2 built from coordinates.a() into sizeState.
 */
package org.koin.generated.DefaultKy

import J0.H_2
import androidx.compose.runtime.n0_2
import j1.l_2

class CoordinatesSizeUpdater(
    val sizeState: n0_2<l_2>
) : (H_2) -> Unit {
    override fun invoke(coordinates: H_2) {
        sizeState.value = l_2(coordinates.a())
    }
}
