/*
 * Callback that opens the app settings for the fragment and then reports the stored flag to the
 * fragment's view model through onPermissionResult.
 */
package reservationdetail.callbacks;

import app.ui.extensions.IntentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment;

public final class ReservationDetailFlagInitializer implements Function0 {
    public final ReservationDetailFragment fragment;
    public final boolean flag;
    
    public ReservationDetailFlagInitializer(ReservationDetailFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }
    
    @Override
    public final Object invoke() {
        final ReservationDetailFragment fragment = this.fragment;
        // The flag reported next is fixed at construction; nothing is read back from the settings
        // screen before it is sent.
        IntentUtils.openAppSettings(fragment);
        fragment.getViewModel().onPermissionResult(this.flag);
        return Unit.INSTANCE;
    }
}
