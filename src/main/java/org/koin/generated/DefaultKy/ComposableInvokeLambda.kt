/*
 * Stores the arguments of one renderElkHeader call so the call can be run again with a new
 * Composer. It has the two-argument function shape that Compose uses for restart lambdas.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

/** Повторный вызов composable-функции заголовка с сохранёнными аргументами. */
class ComposableInvokeLambda(
    @JvmField val scope: ListSectionState,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val changed: Int,
    @JvmField val defaultMask: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // Sets the lowest bit of the stored changed mask before calling updateChangedFlags.
    // defaultMask is passed on as stored.
    RestartLambdaCalls.renderElkHeader(scope, modifier, color, composer, updateChangedFlags(changed or 1), defaultMask)
    return
  }
}
