/*
 * Activity-result callback that forwards only a true Boolean result to the fragment's view model
 * as a permission result.
 */
package reservationdetail.callbacks;

import androidx.activity.result.ActivityResultCallback;

import ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment;

public final class ReservationDetailResultCallback implements ActivityResultCallback<Boolean> {
    public final ReservationDetailFragment fragment;
    
    public ReservationDetailResultCallback(ReservationDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onActivityResult(Boolean object) {
        // A false result reports nothing, and a null result throws NullPointerException when it is
        // unboxed.
        if (object) {
            this.fragment.getViewModel().onPermissionResult(true);
        }
    }
}
