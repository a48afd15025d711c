/*
 * Holds the arguments of one LabeledValueRow call and replays them each time it is invoked with a
 * composer, so the row can be drawn again with the same modifier, label, hint, styles, font size
 * and letter spacing.
 */
package app.basket.composables;

import androidx.compose.ui.text.TextStyle;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LabelTextWrapper implements Function2 {
   public final Modifier modifier;
   public final String label;
   public final String hint;
   public final TextStyle leadingStyle;
   public final TextStyle trailingStyle;
   public final long fontSize;
   public final long letterSpacing;
   public final int changedBits;
   public final int flags;

   public LabelTextWrapper(Modifier modifier, String label, String hint, TextStyle leadingStyle, TextStyle trailingStyle, long fontSize, long letterSpacing, int changedBits, int flags) {
      this.modifier = modifier;
      this.label = label;
      this.hint = hint;
      this.leadingStyle = leadingStyle;
      this.trailingStyle = trailingStyle;
      this.fontSize = fontSize;
      this.letterSpacing = letterSpacing;
      this.changedBits = changedBits;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // Setting bit 1 means a captured changedBits of 0 reaches updateChangedFlags as 1, while
      // flags goes through unchanged as the last argument.
      int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
      LabeledValueRowCalls.LabeledValueRow(this.modifier, this.label, this.hint, this.leadingStyle, this.trailingStyle, this.fontSize, this.letterSpacing, composer, changed, this.flags);
      return Unit.INSTANCE;
   }
}
