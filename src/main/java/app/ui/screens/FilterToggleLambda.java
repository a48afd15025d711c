package app.ui.screens;

import app.ui.lambdas.ComposeUtils;
import app.ui.compose4.ToggleSectionKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback that redraws ToggleRow with the captured modifier, checked state and
 * handler.
 */
public final class FilterToggleLambda implements Function2 {
   public final boolean toggleChecked;
   public final androidx.compose.ui.Modifier toggleModifier;
   public final Function1 onToggle;

   public FilterToggleLambda(androidx.compose.ui.Modifier toggleModifier, boolean toggleChecked, Function1 onToggle, int flags) {
      this.toggleModifier = toggleModifier;
      this.toggleChecked = toggleChecked;
      this.onToggle = onToggle;
   }

   @Override
   public final Object invoke(Object $composer, Object p2) {
      Composer $composer2 = (Composer)$composer;
      ((Number)p2).intValue();
      // The caller's changed value is discarded; ToggleRow always receives r(1).
      int changed = ComposeUtils.updateChangedFlags(1);
      ToggleSectionKt.ToggleRow(this.toggleModifier, this.toggleChecked, this.onToggle, $composer2, changed);
      return Unit.INSTANCE;
   }
}
