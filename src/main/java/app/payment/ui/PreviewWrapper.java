package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.function.ComposableBlock;
import app.ui.cancelorder.ScreenComposablesKt;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

public final class PreviewWrapper implements ComposableBlock {
   public final int kind;
   public final Modifier modifier;

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer p1 = (Composer) obj;
      ((Number) obj2).intValue();
      // Kind 0 draws AlignedIconRow with flags 1. Any other kind draws InfoHeader with flags 7.
      switch (kind) {
         case 0:
         AlignedIconRow.AlignedIconRow(modifier, p1, ComposeUtils.updateChangedFlags(1));
         return Unit.a;
         default:
         ScreenComposablesKt.InfoHeader(modifier, p1, ComposeUtils.updateChangedFlags(7));
         return Unit.a;
      }
   }

   /**
    * The int i is accepted but not stored.
    */
   public PreviewWrapper(Modifier modifier, int i, int kind) {
      this.kind = kind;
      this.modifier = modifier;
   }
}
