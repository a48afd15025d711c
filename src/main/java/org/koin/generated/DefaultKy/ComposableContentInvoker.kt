/*
 * Holds the arguments of one item composable call and, when the composer invokes it, calls
 * RestartLambdaCalls.ElkItemContent again with the same arguments, the new composer and an
 * adjusted change mask.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import sid.sdk.ui.models.root.ELKData

/** Re-invokes the item composable with the captured arguments when its scope recomposes. */
class ComposableContentInvoker(
  private val state: ELKPhoneBlock,
  private val modifier: Modifier,
  private val seed: Long,
  private val body: (ELKData?, Click?) -> Unit,
  private val changed: Int,
  private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changedFlags: Int) {
    // Bit 0 is set on the captured mask before it passes through updateChangedFlags, while
    // defaults is passed on unchanged.
    RestartLambdaCalls.ElkItemContent(state,modifier,seed,body,composer,updateChangedFlags(changed or 1),defaults)
  }
}
