/*
 * Composable block that renders one of two rows from a shared set of captured values. Kind 0 draws
 * SavedCardItem and any other kind draws SettingsToggleRow, each with the stored modifier, data,
 * enabled flag and both callbacks. The incoming int is read but not used. The branches build their
 * flags from the fixed values 3073 and 7.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import app.selectpayment.PaymentMethod;
import app.ui.cancelorder.ScreenComposablesKtKt;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionContent implements Function2 {
   public final Modifier modifier;
   public final Object data;
   public final boolean enabled;
   public final Function0 onClick;
   public final Function1 onChange;
   public final int kind;

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer p1;
      // data must match kind: PaymentMethod.Cash for 0, TextFieldValue for any other value. Otherwise
      // the cast throws ClassCastException.
      switch (kind) {
         case 0:
         p1 = (Composer) obj;
         ((Number) obj2).intValue();
         // Unlike SettingsToggleRow, SavedCardItem also receives a trailing 0.
         SavedCardContentKt.SavedCardItem(modifier, (PaymentMethod.Cash) data, enabled, onClick, onChange, p1, ComposeUtils.updateChangedFlags(3073), 0);
         return Unit.INSTANCE;
         default:
         p1 = (Composer) obj;
         ((Number) obj2).intValue();
         ScreenComposablesKtKt.SettingsToggleRow(modifier, (TextFieldValue) data, enabled, onClick, onChange, p1, ComposeUtils.updateChangedFlags(7));
         return Unit.INSTANCE;
      }
   }

   /**
    * The int i is not kept, and kind is the last argument. So new SelectionContent(m, cash, true,
    * click, change, 0, 0) builds the SavedCardItem form.
    */
   public SelectionContent(Modifier modifier, Object data, boolean enabled, Function0 onClick, Function1 onChange, int i, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.data = data;
      this.enabled = enabled;
      this.onClick = onClick;
      this.onChange = onChange;
   }
}
