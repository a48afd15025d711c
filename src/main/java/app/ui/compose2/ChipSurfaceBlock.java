/*
 * Function2 wrapper around FilterSubmitBar.submitBar. It stores the selected, enabled and pressed
 * booleans, an int flags value and a click callback, then replays them with the composer on
 * invoke.
 */
package app.ui.compose2;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChipSurfaceBlock implements Function2 {
   public final boolean selected;
   public final int flags;
   public final boolean enabled;
   public final boolean pressed;
   public final Function0 onClick;

   public ChipSurfaceBlock(boolean selected, int flags, boolean enabled, boolean pressed, Function0 onClick, int changed) {
      this.selected = selected;
      this.flags = flags;
      this.enabled = enabled;
      this.pressed = pressed;
      this.onClick = onClick;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      ((Integer)changedObject).intValue();
      int updatedFlags = ComposeUtils.updateChangedFlags(1);
      // The stored flags value is a plain argument to submitBar. It is separate from the changed
      // flags above, which start from the constant 1.
      int barFlags = this.flags;
      FilterSubmitBar.submitBar(this.selected, barFlags, this.enabled, this.pressed, this.onClick, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
