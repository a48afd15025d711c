/*
 * Declares a single callback that receives a ReservationDetailFragment instance and returns
 * nothing.
 */
package reservationdetail.callbacks;

import ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment;

public interface ReservationDetailAttachListener
{
    void onFragmentAttached(final ReservationDetailFragment fragment);
}
