/*
 * Marks text as expandable once a layout has more than one line: a lineCount of 2 sets expanded to
 * true, a lineCount of 1 leaves it as it is, and this code never sets it back to false.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class MaxLinesObserver(
  private val expanded: MutableState<Boolean>,
) : Function1<TextLayoutResult, Unit> {
  public override fun invoke(textLayoutResult: TextLayoutResult) {
    if (textLayoutResult.lineCount > 1 && !expanded.value) {
      expanded.value = true
    }
  }
}
