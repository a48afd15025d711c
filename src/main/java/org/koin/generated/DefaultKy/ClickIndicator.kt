/*
 * Shows the arrow-right drawable, with an empty content description and tinted by the given color,
 * only when clickable is true; otherwise it emits nothing. The default color picks one of two
 * values depending on the dark theme.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sid.sdk.auth.R

@Composable
public fun C.L0_2.ShowClickIndicatorIfClickable(
  clickable: Boolean,
  modifier: Modifier = Modifier,
  color: Long = D0.d_2.d(if (isDarkTheme()) 0xFF8A8B8C else 0xFF6A7273),
  indicatorSpacing: Float = Dimens.indicatorSpacing,
): Unit {
  if (clickable) {
    val modifier: Modifier = a(androidx.compose.foundation.layout.g_2.n(modifier, indicatorSpacing),
        l0.c_2.a_2.k)
    w.O_2.a(Q0.b.a(R.drawable.ic_sid_arrow_right), "", modifier, colorFilter = s0.o_2(color, 5))
  }
}
