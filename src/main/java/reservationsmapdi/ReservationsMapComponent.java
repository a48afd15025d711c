package reservationsmapdi;

/**
 * What Hilt_ReservationsMapFragment casts its component to. The reservations map has no injected
 * fields, so the call only marks the fragment as injected.
 */
public interface ReservationsMapComponent {
    void injectReservationsMapFragment();
}
