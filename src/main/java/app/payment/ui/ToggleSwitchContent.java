/*
 * Unless skipped, takes toggle colors from ThemeColorDefaults. It hands them to a material3 call
 * together with the stored checked flag, change callback, enabled flag and
 * DividerComposables.DividerLambda.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import app.function.ComposableBlock;
import app.otp.ThemeColorDefaults;
import app.theme.colors.ToggleColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleSwitchContent implements ComposableBlock {
   public final boolean checked;
   public final Function1 onCheckedChange;
   public final boolean enabled;

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer p1 = (Composer) obj;
      // Same skip rule as the other blocks: bits 0–1 must equal 2 and the composer must be
      // skipping.
      if ((((Number) obj2).intValue() & 3) != 2 || !p1.getSkipping()) {
         ToggleColors colors = ThemeColorDefaults.defaultColors(0f, p1, 1);
         androidx.compose.material3.a_2.a(this.checked, this.onCheckedChange, null, DividerComposables.DividerLambda, this.enabled, colors, p1, 3072, 68);
      } else {
         p1.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * The callback comes first in the constructor although checked is the first field; callers must
    * pass arguments in this order.
    */
   public ToggleSwitchContent(Function1 onCheckedChange, boolean checked, boolean enabled) {
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.enabled = enabled;
   }
}
