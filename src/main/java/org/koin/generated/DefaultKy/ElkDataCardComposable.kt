/*
 * Wraps an ElkDataCard call as a two-argument function, so the card can be drawn later with a
 * composer, using the captured data, modifier, five colors and content callback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import sid.sdk.ui.models.root.ELKData

class ElkDataCardComposable(
  private val data: ListSectionModel,
  private val modifier: Modifier,
  private val color1: Long,
  private val color2: Long,
  private val color3: Long,
  private val color4: Long,
  private val color5: Long,
  private val content: (ELKData?, Click?) -> Unit,
  private val changed: Int,
  private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
  public override fun invoke(composer: Composer?, flags: Int) {
    // The incoming flags are unused. The stored changed value, with its lowest bit set, goes
    // through updateChangedFlags instead.
    ElkCardCalls.ElkDataCard(data, modifier, color1, color2, color3, color4, color5, content, composer,
        updateChangedFlags(changed or 1), changedFlags)
  }
}
