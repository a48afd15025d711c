package org.koin.generated.DefaultKy

import V0.M_2

class ThresholdCallback(
    val callback: (Boolean) -> Unit,
) : (M_2) -> Unit {
    override fun invoke(result: M_2) {
        // Passes true only when the value is strictly greater than 2.
        callback(result.b_4.f > 2)
    }
}
