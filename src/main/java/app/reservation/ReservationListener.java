/*
 * Callback for being told that a reservation fragment was opened, receiving that fragment.
 */
package app.reservation;

import ru.galtano.mobile.ui.featureScreens.reservation.ReservationFragment;

public interface ReservationListener {
   void onReservationOpened(ReservationFragment fragment);
}
