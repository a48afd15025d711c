/*
 * Supplies, on each call, the remainder of pagerState.k() divided by pageCount.p().
 */
package org.koin.generated.DefaultKy

import G.V_2
import androidx.compose.runtime.l0_2

internal class PagerPageIndex(
  private val pagerState: V_2,
  private val pageCount: l0_2
) : Function0<Int> {
  override fun invoke(): Int {
    val state: V_2 = this.pagerState
    return (state.k() % pageCount.p())
  }
}
