/*
 * Holds one deferred no-argument action whose behaviour is picked by kind; the constructor takes
 * the target first, then kind, then the argument, and invoke casts both to match kind.
 */
package address.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.group.ReservedOrderDomain;

import ru.galtano.mobile.domain.address_search.model.AddressDomain;
import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment;

import app.snackbar.SnackbarType;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public /* synthetic */ CallbackAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 passes the argument to the target function as an AddressDomain, kind 1 shows it
        // as a success snackbar on a ReservationDetailFragment, and any other kind passes the id
        // of a ReservedOrderDomain; a mismatched pairing throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((AddressDomain) this.argument);
                return Unit.INSTANCE;
            case 1:
                ((ReservationDetailFragment) this.target).showSnackbar((String) this.argument, SnackbarType.SUCCESS);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(((ReservedOrderDomain) this.argument).getId());
                return Unit.INSTANCE;
        }
    }
}
