/*
 * Composable block that picks one of two composables by kind: 0 renders AlignedIconRow and any
 * other value renders InfoHeader. Both get the stored modifier. The incoming int is read but plays
 * no part in either call.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.ui.cancelorder.ScreenComposablesKtKt;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

public final class PreviewWrapper implements Function2 {
   public final int kind;
   public final Modifier modifier;

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer p1 = (Composer) obj;
      ((Number) obj2).intValue();
      switch (kind) {
         case 0:
         AlignedIconRowKt.AlignedIconRow(modifier, p1, ComposeUtils.updateChangedFlags(1), 0);
         return Unit.INSTANCE;
         default:
         ScreenComposablesKtKt.InfoHeader(modifier, p1, ComposeUtils.updateChangedFlags(7));
         return Unit.INSTANCE;
      }
   }

   public PreviewWrapper(Modifier modifier, int i, int kind) {
      this.kind = kind;
      this.modifier = modifier;
   }
}
