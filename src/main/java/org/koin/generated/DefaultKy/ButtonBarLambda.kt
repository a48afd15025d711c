package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ButtonBarLambda(
  val fragment: NativeBottomSheetFragment,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(it: Composer, `$changed`: Int) {
    // The body is skipped only when the masked change bits equal 2 and the composer allows
    // skipping.
    if ((`$changed` and 0xb) == 2 && it.skipping) {
      it.skipToGroupEnd()
    } else {
      // The colour is resolved inside composition because resolveColor needs the current composer.
      val color = ThemeColors.resolveColor(s0.v_2.b, it)
      SurfaceWithContent(Modifier.background(color, s0.P_2.a), 0L, SurfaceStyles.barStyle, true, 0L, g0.g_2.b(it, 1243417519, BottomSheetLambda(fragment)), it, 200064, 18)
    }
  }
}
