/*
 * Captures the arguments of a FilterPanelKt.FilterPanel call and replays them when invoked with a
 * composer. Here the field named mask gets bit 0 set and goes through updateChangedFlags, and the
 * field named flags is passed unchanged as the final argument. That is the opposite of ChipBlock's
 * field roles.
 */
package app.ui.compose2;

import app.filters.AvFilterActions;
import app.filters.AvailabilityUiFilter;
import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ChipLayoutBlock implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final AvailabilityUiFilter style;
   public final String label;
   public final AvFilterActions colors;
   public final int mask;
   public final int flags;

   public ChipLayoutBlock(androidx.compose.ui.Modifier modifier, AvailabilityUiFilter style, String label, AvFilterActions colors, int mask, int flags) {
      this.modifier = modifier;
      this.style = style;
      this.label = label;
      this.colors = colors;
      this.mask = mask;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      ((Integer)changedObject).intValue();
      // For example, a mask of 0 becomes 1 and a mask of 4 becomes 5.
      int changed = this.mask | 1;
      int updatedFlags = ComposeUtils.updateChangedFlags(changed);
      int defaultsMask = this.flags;
      FilterPanelKt.FilterPanel(this.modifier, this.style, this.label, this.colors, composer, updatedFlags, defaultsMask);
      return Unit.INSTANCE;
   }
}
