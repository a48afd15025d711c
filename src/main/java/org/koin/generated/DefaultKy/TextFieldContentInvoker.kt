/*
 * Restart lambda for StatusLabel: it holds the seven arguments and the changed flags, and calls
 * StatusLabel again with them and the composer it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import recomposition.updateChangedFlags

/** Re-invokes the label composable with the captured arguments when its scope recomposes. */
class TextFieldContentInvoker(
  private val title: String,
  private val style: Click,
  private val offsetX: Long,
  private val offsetY: Long,
  private val enabled: Boolean,
  private val visible: Boolean,
  private val onValueChange: Function1<String, Unit>,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changedFlags: Int) {
    // changedFlags from the caller is ignored. The stored changed value, with bit 1 set, is passed
    // through updateChangedFlags instead.
    StatusLabel(title,style,offsetX,offsetY,enabled,visible,onValueChange,composer,updateChangedFlags(changed or 1))
  }
}
