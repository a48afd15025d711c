/*
 * Wraps a FilterHeader.showHeader call as a Kotlin Function2. On invoke, the stored modifier,
 * enabled flag, click callback and long-click callback are copied into locals and passed on with
 * the composer taken from the first argument.
 */
package app.ui.compose2;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChipContentBlock implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final boolean enabled;
   public final Function0 onClick;
   public final Function0 onLongClick;

   public ChipContentBlock(androidx.compose.ui.Modifier modifier, boolean enabled, Function0 onClick, Function0 onLongClick, int changed) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      // Here the composer is cast to the public Composer type, and that typed value is what
      // showHeader receives.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      ((Integer)changedObject).intValue();
      // Flags start from the constant 1. The changed argument is only unboxed, which throws if it
      // is not an Integer.
      int flags = ComposeUtils.updateChangedFlags(1);
      androidx.compose.ui.Modifier headerModifier = this.modifier;
      boolean headerEnabled = this.enabled;
      Function0 headerOnClick = this.onClick;
      Function0 headerOnLongClick = this.onLongClick;
      FilterHeader.showHeader(headerModifier, headerEnabled, headerOnClick, headerOnLongClick, composer, flags);
      return Unit.INSTANCE;
   }
}
