/*
 * Sets the held Boolean state to true on every invocation, whatever b_2 value arrives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class SetStateTrueAction(
    val state: MutableState<Boolean>,
) : (e5.e_2.b.b_2) -> Unit {
    override fun invoke(it: e5.e_2.b.b_2) {
        state.value = true
    }
}
