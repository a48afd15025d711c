/*
 * Restart block for InsetText. It holds the text, styling, modifier and flags of the last call, so
 * Compose can run that call again with identical arguments when its scope is invalidated.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

internal class InsetTextLambda(
    private val `$text`: String,
    private val `$modifier`: Modifier?,
    private val `$color`: Color,
    private val `$maxLines`: Int,
    private val `$fontSize`: TextUnit,
    private val `$$changed`: Int,
    private val `$$default`: Int,
  ) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Only the captured flags reach the call, with bit 1 set and passed through
    // updateChangedFlags; the p2 argument plays no part.
    return TextComposables.InsetText(
      text = `$text`,
      modifier = `$modifier`,
      color = `$color`,
      maxLines = `$maxLines`,
      fontSize = `$fontSize`,
      composer = p1,
      changed = updateChangedFlags(`$$changed`.or(1)),
      default = `$$default`,
    )
  }
}
