/*
 * Exposes a Boolean MutableState as a no-argument function that reads its current value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class BooleanStateGetter(val state: MutableState<Boolean>):(() -> Boolean){
    override fun invoke(): Boolean {
        return state.value
    }
}
