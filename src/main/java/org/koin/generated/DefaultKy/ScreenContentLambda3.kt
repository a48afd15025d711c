/*
 * Restart block that calls ScreenContent.Content again with the eight callbacks, modifier and
 * flags captured from its last run. This lets Compose redraw that screen scope on its own.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ScreenContentLambda3(
    private val `$onBack`: () -> Unit,
    private val `$modifier`: Modifier?,
    private val `$onLogin`: () -> Unit,
    private val `$onRetry`: () -> Unit,
    private val `$onPartner`: (String) -> Unit,
    private val `$onCancel`: () -> Unit,
    private val `$onDetails`: () -> Unit,
    private val `$onLink`: () -> Unit,
    private val `$onHelp`: () -> Unit,
    private val `$$changed`: Int,
    private val `$$default`: Int,
  ) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Callbacks are forwarded unchanged, so the redrawn screen triggers the same handlers. p2 is
    // unused, and the captured flags have bit 1 set before updateChangedFlags.
    return ScreenContent.Content(
      onBack = `$onBack`,
      modifier = `$modifier`,
      onLogin = `$onLogin`,
      onRetry = `$onRetry`,
      onPartner = `$onPartner`,
      onCancel = `$onCancel`,
      onDetails = `$onDetails`,
      onLink = `$onLink`,
      onHelp = `$onHelp`,
      composer = p1,
      changed = updateChangedFlags(`$$changed`.or(1)),
      default = `$$default`,
    )
  }
}
