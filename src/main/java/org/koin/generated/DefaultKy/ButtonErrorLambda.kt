package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import sid.sdk.global.models.SIDPreferences

class ButtonErrorLambda(
  val preferences: SIDPreferences?,
) : Function3<RowScope, Composer, Int, Unit> {
  public override operator fun invoke(
    `$this$Button`: RowScope,
    it: Composer,
    `$changed`: Int,
  ) {
    // The body is skipped when the masked change bits equal 16 and the composer allows skipping.
    if ((`$changed` and 0x51) == 16 && it.skipping) {
      it.skipToGroupEnd()
    } else {
      // If preferences or the text is missing, an empty string is shown rather than no text.
      val buttonError: String = preferences?.texts?.buttonError ?: ""
      AccentText(buttonError, null, 0L, it, 0, 6)
    }
  }
}
