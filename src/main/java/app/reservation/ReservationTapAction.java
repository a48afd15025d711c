/*
 * Zero-argument click handler that forwards its stored one-argument callback to
 * CertificateButton.runAction and returns Unit.
 */
package app.reservation;

import app.cert.ui.CertificateButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReservationTapAction implements Function0 {
   /**
    * Selects a switch case in invoke, but no value changes what happens.
    */
   public final int kind;
   public final Function1 onClick;

   public ReservationTapAction(int kind, Function1 onClick) {
      this.kind = kind;
      this.onClick = onClick;
   }

   /**
    * Every kind, including 0, makes the same runAction call with onClick and returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            // The null, 0L and 7 arguments are fixed; only onClick varies between instances.
            CertificateButton.runAction(null, 0L, 7, this.onClick);
            return Unit.INSTANCE;
         default:
            CertificateButton.runAction(null, 0L, 7, this.onClick);
            return Unit.INSTANCE;
      }
   }
}
