/*
 * Turns the card to its front side and then passes false to the optional callback, so the state
 * has changed before the callback runs.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class FlipToFrontAction(
  private val callback: Function1<Boolean, Unit>?,
  private val state: MutableState<CardSide>,
) : Function0<Unit> {
  public override fun invoke() {
    state.value = CardSide.FRONT
    callback?.invoke(false)
  }
}
