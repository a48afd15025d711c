/*
 * Writes each Boolean it receives into the held MutableState, so readers of that state see the new
 * value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

/**
 * Сеттер-лямбда: присваивает `MutableState<Boolean>.value = it`.
 */
class BooleanStateSetterLambda(
  @JvmField val state: MutableState<Boolean>) : Function1<Boolean, Unit> {
  override fun invoke(value: Boolean) {
    state.value = value
  }
}
