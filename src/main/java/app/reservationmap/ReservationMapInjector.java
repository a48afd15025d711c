/*
 * One-method interface whose inject takes a ReservationMapFragment; what it does with it is left
 * to implementations.
 */
package app.reservationmap;

import ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment;

public interface ReservationMapInjector {
    void inject(ReservationMapFragment fragment);

}
