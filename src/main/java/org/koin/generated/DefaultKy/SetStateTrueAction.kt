/*
 * A callback that ignores its argument and sets the boolean state to true.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class SetStateTrueAction(
  private val state: MutableState<Boolean>,
) : Function1<Any, Unit> {
  public override fun invoke(it: Any) {
    state.value = true
  }
}
