package org.koin.generated.DefaultKy

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.IntState

internal class PagerPageIndex(
  private val pagerState: PagerState,
  private val pageCount: IntState
) : Function0<Int> {
  override fun invoke(): Int {
    val state: PagerState = this.pagerState
    // Remainder of currentPage by intValue. For example, 7 and 3 give 1. If intValue is 0, this throws
    // ArithmeticException.
    return (state.currentPage % pageCount.intValue)
  }
}
