/*
 * Restart lambda for ReservationScreen. It stores the screen's state and nine callbacks. When
 * Compose invokes it with a composer, it calls ReservationScreen again with those same values.
 */
package app.reservation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import reservation.ReservationState;

public final class ReservationScreenHost implements Function2 {
   public final ReservationState state;
   public final Function0 onBack;
   public final Function1 onDate;
   public final Function1 onTime;
   public final Function0 onSubmit;
   public final Function1 onGuests;
   public final Function0 onCancel;
   public final Function0 onRetry;
   public final Function0 onShare;
   public final Function1 onAction;

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer p1 = (Composer) obj;
      ((Number) obj2).intValue();
      // Arguments follow ReservationScreen's parameter order, where onGuests precedes onSubmit,
      // unlike the field order here. The changed flags passed on always come from
      // updateChangedFlags(1), not from obj2.
      ReservationScreenKt.ReservationScreen(this.state, this.onBack, this.onDate, this.onTime, this.onGuests, this.onSubmit, this.onCancel, this.onRetry, this.onShare, this.onAction, p1, ComposeUtils.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   /**
    * onGuests precedes onSubmit here too, matching the call in ReservationScreen's restart scope;
    * keep both sides aligned.
    */
   public ReservationScreenHost(ReservationState reservationState, Function0 onBack, Function1 onDate, Function1 onTime, Function1 onGuests, Function0 onSubmit, Function0 onCancel, Function0 onRetry, Function0 onShare, Function1 onAction, int i) {
      this.state = reservationState;
      this.onBack = onBack;
      this.onDate = onDate;
      this.onTime = onTime;
      this.onGuests = onGuests;
      this.onSubmit = onSubmit;
      this.onCancel = onCancel;
      this.onRetry = onRetry;
      this.onShare = onShare;
      this.onAction = onAction;
   }
}
