/*
 * Holds the arguments of one FilterPanelKt.SwitchRow call and, when invoked with a composer, calls
 * SwitchRow again with the same modifier, label, state, callbacks and content. The stored flags
 * get their lowest bit set and go through ComposeUtils.updateChangedFlags, while mask is passed
 * unchanged as the last argument.
 */
package app.ui.compose2;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChipBlock implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final String label;
   public final boolean enabled;
   public final boolean selected;
   public final Function0 onClick;
   public final Function2 content;
   public final int flags;
   public final int mask;

   public ChipBlock(androidx.compose.ui.Modifier modifier, String label, boolean enabled, boolean selected, Function0 onClick, Function2 content, int flags, int mask) {
      this.modifier = modifier;
      this.label = label;
      this.enabled = enabled;
      this.selected = selected;
      this.onClick = onClick;
      this.content = content;
      this.flags = flags;
      this.mask = mask;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      ((Integer)changedObject).intValue();
      // Setting bit 0 means a stored flags value of 6 reaches updateChangedFlags as 7, and a value
      // that already has bit 0 set stays the same.
      int changed = this.flags | 1;
      int updatedFlags = ComposeUtils.updateChangedFlags(changed);
      int defaultsMask = this.mask;
      FilterPanelKt.SwitchRow(this.modifier, this.label, this.enabled, this.selected, this.onClick, this.content, composer, updatedFlags, defaultsMask);
      return Unit.INSTANCE;
   }
}
