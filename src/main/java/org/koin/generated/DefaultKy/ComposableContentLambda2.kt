/*
 * Wraps a call to ElkDataComposables.ArrowIcon as a composable function object that holds scope,
 * state and changed flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils
import scope.ContentScope

public class ComposableContentLambda2(
  @JvmField val scope: ContentScope,
  @JvmField val state: Click,
  @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer,
      changedFlags: Int) {
    // Ignores the incoming flags and passes the stored changed value, with bit 0 set, through
    // updateChangedFlags.
    ElkDataComposables.ArrowIcon(scope, state, composer, ComposeUtils.updateChangedFlags(changed or 1))
  }
}
