/*
 * Composable wrapper that hands every one of its arguments, in the same order, to
 * TextComposablesCalls.OutlinedStyledText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

@Composable
public fun TextComposable2(
  text : String,
  modifier : Modifier,
  style : TextAlign?,
  color : Long,
  enabled : Boolean,
  maxLines : Function1<TextLayoutResult, Unit>,
) {
  // Passes the ambient currentComposer explicitly, followed by two zero integer arguments.
  TextComposablesCalls.OutlinedStyledText(text, modifier, style, color, enabled, maxLines, currentComposer, 0, 0)
}
