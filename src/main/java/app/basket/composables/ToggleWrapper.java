/*
 * Replays a BookmarkButton call with the stored modifier, checked state, enabled flag and onClick
 * each time it is invoked with a Composer; the int argument is ignored and Unit is returned.
 */
package app.basket.composables;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ToggleWrapper implements Function2 {
   public final Modifier modifier;
   public final boolean checked;
   public final boolean enabled;
   public final Function0 onClick;
   public final int flags;

   public ToggleWrapper(Modifier modifier, boolean checked, boolean enabled, Function0 onClick, int flags) {
      this.modifier = modifier;
      this.checked = checked;
      this.enabled = enabled;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // Bit 1 is set on flags before updateChangedFlags, so 0 becomes 1 and 1 stays 1.
      int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
      ActionButtonsKt.BookmarkButton(this.modifier, this.checked, this.enabled, this.onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
