/*
 * Wraps a call to RestartLambdaCalls.renderElement as a (Composer, Int) function that replays the
 * style, modifier, color, content and flags captured at construction on the composer it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import sid.sdk.ui.models.root.ELKData

internal class ContentForwardLambda(private val style: NoScrollSection,
  private val modifier: Modifier,
  private val color: Long,
  private val content: (ELKData?, Click?) -> Unit,
  private val changedFlags:Int,
  private val defaultFlags:Int):(Composer, Int)->Unit{

  override fun invoke(composer: Composer, changed: Int) {
        // Bit 0b1 is set on changedFlags before ComposeUtils.updateChangedFlags, and defaultFlags
        // passes through unchanged.
        RestartLambdaCalls.renderElement(style,modifier,color,content,composer,ComposeUtils.updateChangedFlags(changedFlags or 0b1),defaultFlags)
  }

}
