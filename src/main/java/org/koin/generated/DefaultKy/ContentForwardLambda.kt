/*
 * Captures every argument of one ElkContentRenderer.renderElement call, so the element can be
 * rendered later as a (Composer, Int) function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ContentForwardLambda(private val style: NoScrollSection,
  private val modifier: Modifier,
  private val color: Long,
  private val content: @Composable ()->Unit,
  private val changedFlags:Int,
  private val defaultFlags:Int):(Composer, Int)->Unit{

  override fun invoke(composer: Composer, changed: Int) {
        // changedFlags goes through Al.y_2.r with bit 0 set, while defaultFlags is passed as
        // captured.
        ElkContentRenderer.renderElement(style,modifier,color,content,composer,Al.y_2.r(changedFlags or 0b1),defaultFlags)
  }

}
