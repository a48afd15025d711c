/*
 * A recomposition callback that calls ModelBlock again with the captured arguments and the
 * composer it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class `ComposeModelLambda`(
  val model: `ElkParams`,
  val modifier: Modifier,
  val weight: Float,
  val content: @Composable () -> Unit,
  val flags: Int,
  val flags2: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The stored flags are used with bit 1 forced on before updateChangedFlags, and the incoming
    // changed value is not read.
    `AuthComposable`.`ModelBlock`(model, modifier, weight, content, composer, updateChangedFlags(flags or 1), flags2)
  }
}
