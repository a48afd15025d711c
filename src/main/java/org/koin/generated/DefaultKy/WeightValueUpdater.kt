/*
 * Callback that writes each Dp it receives into the given MutableState, replacing the previous
 * value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * Сохраняет новое значение Dp в состоянии
 */
class WeightValueUpdater(val stateHolder: MutableState<Dp>) : (Dp) -> Unit {
            override fun invoke(value: Dp) {
                stateHolder.value = Dp(value.value)
            }
        
}
