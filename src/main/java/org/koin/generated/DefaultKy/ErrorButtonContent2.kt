/*
 * Draws the error button label as dual-color text in the button text color.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import sid.sdk.global.models.SIDPreferences

internal class ErrorButtonContent2(
    private val `$localPreferences`: SIDPreferences?,
  ) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
    // Mask 0x51 equal to 16 with a skipping composer means unchanged inputs, so drawing is
    // skipped.
    if ((p3 and 0x51) == 16 && p2.skipping) {
      p2.skipToGroupEnd()
    } else {
      // Null preferences or null texts give an empty label.
      TextComposablesCalls.DualColorText(`$localPreferences`?.texts?.buttonError ?: "",
          null, Color.buttonTextColor().value.toLong(), 0L,
          p2, 0, 10)
    }
  }
}
