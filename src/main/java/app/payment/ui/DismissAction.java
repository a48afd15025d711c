/*
 * Zero-argument action that, when invoked, passes its stored Sbp payment method to onDismiss only
 * if visible was true at construction. With false, it does nothing. It returns Unit either way.
 */
package app.payment.ui;

import app.selectpayment.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
   public final Function1 onDismiss;
   public final boolean visible;
   public final PaymentMethod.Sbp item;

   @Override
   public final Object invoke() {
      if (visible) {
         this.onDismiss.invoke(this.item);
      }

      return Unit.INSTANCE;
   }

   public DismissAction(boolean visible, Function1 onDismiss, PaymentMethod.Sbp item) {
      this.visible = visible;
      this.onDismiss = onDismiss;
      this.item = item;
   }
}
