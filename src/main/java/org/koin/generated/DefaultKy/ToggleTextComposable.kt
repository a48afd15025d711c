/*
 * Holds a title, modifier, enabled flag and click callback, and on composable invocation passes
 * them to ToggleText in that order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ToggleTextComposable(
  val title: String,
  val modifier: Modifier,
  val enabled: Boolean,
  val onClick: (Boolean) -> Unit,
) {
  @Composable
  operator fun invoke() {
    ToggleText(title, modifier, enabled, onClick)
  }
}
