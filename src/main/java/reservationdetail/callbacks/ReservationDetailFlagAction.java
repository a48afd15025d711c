/*
 * Zero-argument callback whose behaviour is picked by an int kind; the untyped target is cast to
 * match that kind only when invoke runs.
 */
package reservationdetail.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment;

/* Kind 0 passes the flag to the fragment's view model; any other kind passes the negated flag to the callback. */
public final class ReservationDetailFlagAction implements Function0 {
    /**
     * Must be a ReservationDetailFragment when kind is 0 and a Function1 for any other kind, or
     * the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final int kind;
    public final boolean flag;
    
    public ReservationDetailFlagAction(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            // For example, kind 1 with flag true calls the Function1 with Boolean false.
            default: {
                ((Function1)target).invoke((Object)(flag ^ true));
                break;
            }
            case 0: {
                ((ReservationDetailFragment)target).getViewModel().onPermissionResult(flag);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
