/*
 * A recomposition callback that redraws showAdTitleRow with its captured state, content, and back
 * and save handlers.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class `ComposeStateLambda`(
  val state: `BannerActionHandler`,
  val modifier: Modifier,
  val content: @Composable () -> Unit,
  val onBack: () -> Unit,
  val onSave: () -> Unit,
  val flags: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Only one flags word is carried here. It is forced to include bit 1 and run through
    // updateChangedFlags before the call.
    `AdBannerComposables`.`showAdTitleRow`(state, modifier, content, onBack, onSave, composer, updateChangedFlags(flags or
        1))
  }
}
