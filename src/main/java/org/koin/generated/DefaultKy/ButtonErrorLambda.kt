package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import sid.sdk.global.models.SIDPreferences

/** Label of the error screens' retry button. */
@Composable
fun ButtonErrorLambda(
  preferences: SIDPreferences?,
) {
  // If preferences or the text is missing, an empty string is shown rather than no text.
  val buttonError: String = preferences?.texts?.buttonError ?: ""
  AccentText(buttonError)
}
