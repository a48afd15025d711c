package reservationmapdi;

import ru.galtano.mobile.ui.featureScreens.reservationMapV2.ReservationMapFragmentV2;

/**
 * What Hilt_ReservationMapFragmentV2 casts its component to: it injects the reservation map
 * fragment's fields (those of BaseFragment; the fragment itself declares none).
 */
public interface ReservationMapComponent {
    void injectReservationMapFragmentV2(ReservationMapFragmentV2 fragment);
}
