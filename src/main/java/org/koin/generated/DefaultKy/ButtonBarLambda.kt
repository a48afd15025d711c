/*
 * Composable callable that draws a bar for the given bottom-sheet fragment: a surface with a
 * handle, filled with BottomSheetLambda content.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

class ButtonBarLambda(
  val fragment: NativeBottomSheetFragment,
) {
  @Composable
  public operator fun invoke() {
      val color = Color.resolveColor()
      // The background uses a rectangle shape, and the corner radius is passed separately as
      // barStyle.
      SurfaceWithContent(Modifier.background(color, RectangleShape), cornerRadius = SurfaceStyles.barStyle, showHandle = true) { BottomSheetLambda(fragment)(this) }
  }
}
