/*
 * Boolean callback that calls scrollFlag.e with settings.k() and only afterwards writes the
 * received value into the checked state.
 */
package org.koin.generated.DefaultKy

import G.V_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.n0_2
import kotlin.Unit

internal class BooleanStateSetter(
    private val settings: V_2,
    private val scrollFlag: l0_2,
    private val checked: n0_2,
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        scrollFlag.e(settings.k())
        checked.setValue(value)
    }
}
