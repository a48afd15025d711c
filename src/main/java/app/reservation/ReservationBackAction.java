/*
 * Click handler that, whatever its kind, calls CertificateButton.runAction with null, 0L, 7 and
 * the stored onClick, then returns Unit.
 */
package app.reservation;

import app.cert.ui.CertificateButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReservationBackAction implements Function0 {
   public final int kind;
   public final Function1 onClick;

   public ReservationBackAction(int kind, Function1 onClick) {
      this.kind = kind;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke() {
      // Case 0 and default run identical code, so kind never changes the outcome.
      switch (kind) {
         case 0:
            CertificateButton.runAction(null, 0L, 7, this.onClick);
            return Unit.INSTANCE;
         default:
            CertificateButton.runAction(null, 0L, 7, this.onClick);
            return Unit.INSTANCE;
      }
   }
}
