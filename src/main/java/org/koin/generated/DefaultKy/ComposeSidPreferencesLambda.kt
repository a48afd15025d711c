/*
 * Holds captured arguments as a restart lambda. Invoking it with a Composer calls
 * RestartLambdaCalls.ErrorSection again with the same arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import sid.sdk.global.models.SIDPreferences

class `ComposeSidPreferencesLambda`(
  val modifier: Modifier,
  val preferences: SIDPreferences,
  val enabled: Boolean,
  val onChange: (TextLayoutResult) -> Unit,
  val onClick: () -> Unit,
  val flags: Int,
  val flags2: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is ignored. The lowest bit of flags is set before
    // updateChangedFlags, and flags2 is passed unchanged.
    RestartLambdaCalls.ErrorSection(modifier, preferences, enabled, onChange, onClick, composer, updateChangedFlags(flags or 1), flags2)
  }
}
