/*
 * Zero-argument action that, when invoked, passes its stored cash payment method to onConfirm only
 * if confirmed was true at construction. With false, onConfirm is never called. It returns Unit
 * either way.
 */
package app.payment.ui;

import app.selectpayment.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmAction implements Function0 {
   public final Function1 onConfirm;
   public final PaymentMethod.Cash item;
   public final boolean confirmed;

   @Override
   public final Object invoke() {
      if (confirmed) {
         this.onConfirm.invoke(this.item);
      }

      return Unit.INSTANCE;
   }

   public ConfirmAction(boolean confirmed, Function1 onConfirm, PaymentMethod.Cash item) {
      this.confirmed = confirmed;
      this.onConfirm = onConfirm;
      this.item = item;
   }
}
