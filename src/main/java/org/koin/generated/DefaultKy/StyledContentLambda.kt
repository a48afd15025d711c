/*
 * Wraps a call to OrderStatusRows.OrderItemCard as a (Composer, Int) function that replays the
 * theme, content, modifier, five colors, click handler and flags captured at construction.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class StyledContentLambda(private val theme: ListSectionState,
  private val content: @Composable ()->Unit,
  private val modifier: Modifier,
  private val backgroundColor: Long,
  private val borderColor: Long,
  private val textColor: Long,
  private val iconColor: Long,
  private val shadowColor: Long,
  private val onClick: ()->Unit,
  private val changedFlags:Int,
  private val defaultFlags:Int):(Composer, Int)->Unit{

  override fun invoke(composer: Composer, changed: Int) {
        // Bit 0b1 is set on changedFlags before ComposeUtils.updateChangedFlags, and defaultFlags
        // passes through unchanged.
        OrderStatusRows.OrderItemCard(theme,content,modifier,backgroundColor,borderColor,textColor,iconColor,shadowColor,onClick,composer,ComposeUtils.updateChangedFlags(changedFlags or 0b1),defaultFlags)
  }

}
