/*
 * Holds the reservation form's state and eight callbacks, and runs as the three-argument content
 * lambda that a Scaffold calls with its inner padding, the composer and a changed mask. Each call
 * first works out from the mask, or from the composer, whether the padding is new. It then either
 * draws ReservationScreenContentKt.ReservationScreenContent with the captured values or skips the
 * group. The fields are fixed at construction, so only the padding enters the skip decision.
 */
package app.reservation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import reservation.ReservationState;

/**
 * The Scaffold content of ReservationScreenKt.ReservationScreen: the reservation form
 * (ReservationScreenContent.kt) inside the scaffold's padding, with the screen's state and callbacks.
 */
public final class ReservationScreenContent implements Function3 {
    public final ReservationState state;
    public final Function0 onDismiss;
    public final Function1 onDismissError;
    public final Function0 onSubmit;
    public final Function1 onNameChange;
    public final Function1 onPhoneChange;
    public final Function1 onEmailChange;
    public final Function0 onDecreaseQuantity;
    public final Function0 onIncreaseQuantity;

    public ReservationScreenContent(ReservationState state, Function0 onDismiss, Function1 onDismissError, Function0 onSubmit,
            Function1 onNameChange, Function1 onPhoneChange, Function1 onEmailChange, Function0 onDecreaseQuantity,
            Function0 onIncreaseQuantity) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onDismissError = onDismissError;
        this.onSubmit = onSubmit;
        this.onNameChange = onNameChange;
        this.onPhoneChange = onPhoneChange;
        this.onEmailChange = onEmailChange;
        this.onDecreaseQuantity = onDecreaseQuantity;
        this.onIncreaseQuantity = onIncreaseQuantity;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        PaddingValues paddingValues = (PaddingValues) o;
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        // A zero in bits 6 means the caller left the padding's status open. The composer then
        // compares it with the stored value and records 4 for changed or 2 for same. For example,
        // changed 0 with an equal padding becomes 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The body is skipped only when the masked value is exactly 18 (padding same, the 16 bit
        // set, the 1 bit clear) and the composer allows skipping. A value of 20 (padding changed)
        // always redraws.
        if ((changed & 19) != 18 || !composer.getSkipping()) {
            // The arguments follow ReservationScreenContent's own parameter order, not the field
            // order, and the padding comes ninth.
            ReservationScreenContentKt.ReservationScreenContent(this.state, this.onSubmit, this.onNameChange, this.onIncreaseQuantity,
                    this.onEmailChange, this.onPhoneChange, this.onDecreaseQuantity, this.onDismissError, paddingValues, this.onDismiss,
                    composer, 0);
        } else {
            // Keeps the previous output of this group in place of drawing it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
