/*
 * Holds the arguments of one Auth call so Compose can run that call again later as a (Composer?,
 * Int) function, with the same params, modifier and content.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AuthComposableCall(
  private val params: AuthParams,
  private val modifier: Modifier,
  private val content: @Composable () -> Unit,
  private val changed: Int,
  private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
  public override fun invoke(composer: Composer?, flags: Int) {
    // Bit 0 of changed is set before updateChangedFlags, so a changed of 6 is passed on as 7.
    Auth(params, modifier, content, composer, updateChangedFlags(changed or 1), changedFlags)
  }
}
