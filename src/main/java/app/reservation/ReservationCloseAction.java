/*
 * Zero-argument handler holding a kind and a one-argument callback. Invoking it forwards the
 * callback to CertificateButton.runAction with fixed null, 0L and 7 arguments and returns Unit.
 */
package app.reservation;

import app.cert.ui.CertificateButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReservationCloseAction implements Function0 {
   public final int kind;
   public final Function1 onClick;

   public ReservationCloseAction(int kind, Function1 onClick) {
      this.kind = kind;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke() {
      // Cases 0, 1 and default make the same call. Any kind value, including negative ones or ones
      // above 1, therefore behaves alike.
      switch (kind) {
         case 0:
            CertificateButton.runAction(null, 0L, 7, this.onClick);
            return Unit.INSTANCE;
         case 1:
            CertificateButton.runAction(null, 0L, 7, this.onClick);
            return Unit.INSTANCE;
         default:
            CertificateButton.runAction(null, 0L, 7, this.onClick);
            return Unit.INSTANCE;
      }
   }
}
