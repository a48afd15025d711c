/*
 * Holds the arguments of one InsetText call and repeats that call with the given composer each
 * time it is invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

internal class InsetTextLambda(
    private val `$text`: String,
    private val `$modifier`: Modifier?,
    private val `$color`: Color,
    private val `$alignment`: Int,
    private val `$fontSize`: TextUnit,
    private val `$$changed`: Int,
    private val `$$default`: Int,
  ) : Function2<Composer, Int, Unit> {
  /**
   * The incoming p2 flags are ignored; the captured changed flags are reused with the lowest bit
   * set and passed through updateChangedFlags.
   */
  override fun invoke(p1: Composer, p2: Int) {
    return TextComposablesCalls.InsetText(
      `$text`,
      `$modifier`,
      `$color`,
      `$alignment`,
      `$fontSize`,
      p1,
      updateChangedFlags(`$$changed`.or(1)),
      `$$default`,
    )
  }
}
