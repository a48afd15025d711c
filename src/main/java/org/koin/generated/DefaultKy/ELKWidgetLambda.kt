/*
 * Stores a fixed set of row arguments and, when invoked with a Composer, passes them to
 * BubbleComponents.AmountSummaryRow, with the Composer as the sixth argument.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * All properties are set at construction, so each invocation renders the same inputs and only the
 * Composer can differ.
 */
internal class `ELKWidgetLambda`(
  public val `$flags`: Int,
  public val `$extraFlags`: Int,
  public val `$startPadding`: Long,
  public val `$endPadding`: Long,
  public val `$spacing`: Long,
  public val `$modifier`: androidx.compose.ui.Modifier,
  public val `$textStyle`: s0.w_2?,
  public val `$title`: String,
  public val `$icon`: String?,
  public val `$subtitle`: String?,
  public val `$onClick`: ((String?) -> Unit),
  public val `$onCopy`: Click?,
  public val `$isLiteELK`: Boolean,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  public override fun invoke(p0: Composer?, p1: Int) {
    // The lowest bit of the flags is set before both flag values pass through
    // ComposeUtils.updateChangedFlags, and p1 is ignored.
    BubbleComponents.AmountSummaryRow(
      ComposeUtils.updateChangedFlags(`$flags` or 1),
      ComposeUtils.updateChangedFlags(`$extraFlags`),
      `$startPadding`,
      `$endPadding`,
      `$spacing`,
      p0,
      `$modifier`,
      `$textStyle`,
      `$title`,
      `$icon`,
      `$subtitle`,
      `$onClick`,
      `$onCopy`,
      `$isLiteELK`,
    )
  }
}
