/*
 * Stores the arguments of one DeleteButton call and replays it when invoked with a Composer and an
 * int; the int is read but not used, and invoke always returns Unit.
 */
package app.basket.composables;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ButtonWrapper implements Function2 {
   public final Modifier modifier;
   public final boolean enabled;
   public final Function0 onClick;
   public final int flags;

   public ButtonWrapper(int flags, Modifier modifier, Function0 onClick, boolean enabled) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // Bit 1 is ORed into the stored flags first, so flags 6 reach updateChangedFlags as 7.
      ActionButtonsKt.DeleteButton(ComposeUtils.updateChangedFlags(this.flags | 1), composer, this.modifier, this.onClick, this.enabled);
      return Unit.INSTANCE;
   }
}
