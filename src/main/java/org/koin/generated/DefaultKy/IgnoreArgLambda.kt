package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

/**
 * Single shared callback that accepts any TextLayoutResult and does nothing with it.
 */
internal object IgnoreArgLambda:(TextLayoutResult)->Unit{
  override fun invoke(it: TextLayoutResult){}
}
