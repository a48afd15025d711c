/*
 * A callback that sets a Compose boolean state to false, recomposing whatever reads it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ResetFlagAction(val flag: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    flag.value = false
  }
}
