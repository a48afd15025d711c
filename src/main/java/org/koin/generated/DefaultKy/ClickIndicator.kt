/*
 * Draws a tinted drawable icon, centered vertically in a row, only when clickable is true;
 * otherwise it emits nothing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sid.sdk.auth.R

@Composable
public fun RowScope.ShowClickIndicatorIfClickable(
  clickable: Boolean,
  modifier: Modifier = Modifier,
  color: Long = Color(if (isDarkTheme()) 0xFF8A8B8C else 0xFF6A7273).value.toLong(),
  indicatorSpacing: Float = ElkDimens.iconSize.value,
): Unit {
  if (clickable) {
    // indicatorSpacing is read as a dp count, so the default reuses the numeric value of
    // ElkDimens.iconSize.
    val modifier: Modifier = modifier.size(indicatorSpacing.dp).align(Alignment.CenterVertically)
    // The Long is turned back into a Color via toULong and tints the image with SrcIn.
    Image(painterResource(R.drawable.ic_sid_arrow_right), "", modifier, colorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn))
  }
}
