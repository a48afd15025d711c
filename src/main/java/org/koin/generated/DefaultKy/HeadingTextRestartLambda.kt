/*
 * Stores the arguments of a HeadingText call so the call can be replayed. Invoking the object runs
 * RestartLambdaCalls.HeadingText again with those stored values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

public class HeadingTextRestartLambda(
  @JvmField public val title: String,
  @JvmField public val modifier: Modifier,
  @JvmField public val color: Long,
  @JvmField public val changedFlags: Int,
  @JvmField public val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // The incoming changed argument is ignored. Bit 0 is set on the stored flags before they go
    // through ComposeUtils.updateChangedFlags, so 0x4 becomes 0x5.
    RestartLambdaCalls.HeadingText(this.title, this.modifier, this.color, composer, ComposeUtils.updateChangedFlags(changedFlags or 0x00000001), defaultMask)
  }
}
