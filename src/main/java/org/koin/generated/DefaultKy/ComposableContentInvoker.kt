/*
 * Restart lambda for ElkItemContent: it holds the six arguments and the flags, and calls
 * ElkItemContent again with them and the composer it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recomposition.updateChangedFlags

/** Re-invokes the item composable with the captured arguments when its scope recomposes. */
class ComposableContentInvoker(
  private val state: ELKPhoneBlock,
  private val modifier: Modifier,
  private val seed: Long,
  private val body: Function2<Composer, Int, Unit>,
  private val changed: Int,
  private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changedFlags: Int) {
    // The incoming changedFlags is ignored. The captured changed value, with bit 1 ORed in, is
    // passed through updateChangedFlags instead.
    ElkItemContent(state,modifier,seed,body,composer,updateChangedFlags(changed or 1),defaults)
  }
}
