/*
 * Stores dialog arguments so they can be rendered later. Invoking the object inside a composition
 * passes all five stored values, unchanged and in order, to ErrorTextContent.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import sid.sdk.global.models.SIDPreferences

class PreferencesDialogContent(
  val modifier: Modifier,
  val preferences: SIDPreferences,
  val enabled: Boolean,
  val onChange: (TextLayoutResult) -> Unit,
  val onDismiss: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    ErrorTextContent(modifier, preferences, enabled, onChange, onDismiss)
  }
}
