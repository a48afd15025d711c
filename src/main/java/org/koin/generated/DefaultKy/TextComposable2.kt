/*
 * Passes every argument, in the same order, straight to OutlinedStyledText, including the String
 * callback named maxLines.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun TextComposable2(
  text : String,
  modifier : Modifier,
  style : g1.h?,
  color : Long,
  enabled : Boolean,
  maxLines : Function1<String, Unit>,
) {
  OutlinedStyledText(text, modifier, style, color, enabled, maxLines)
}
