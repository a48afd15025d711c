/*
 * Replays a PromocodeField call with the stored modifier, PromocodeState, content and onClick
 * whenever it is invoked with a Composer; the second argument is read but unused.
 */
package app.basket.composables;

import app.basket2.PromocodeState;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ModifierContentWrapper implements Function2 {
   public final Modifier modifier;
   public final PromocodeState state;
   public final Function2 content;
   public final Function1 onClick;
   public final int flags;
   public final int changedBits;

   public ModifierContentWrapper(Modifier modifier, PromocodeState state, Function2 content, Function1 onClick, int flags, int changedBits) {
      this.modifier = modifier;
      this.state = state;
      this.content = content;
      this.onClick = onClick;
      this.flags = flags;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // Here flags is ORed with 1 and passed through updateChangedFlags, while changedBits goes to
      // PromocodeField unchanged as its last argument. This is the reverse of how LabelTextWrapper
      // uses fields with the same names.
      int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
      PromocodeFieldKt.PromocodeField(this.modifier, this.state, this.content, this.onClick, composer, changed, this.changedBits);
      return Unit.INSTANCE;
   }
}
