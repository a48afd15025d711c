package reservationlist;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface ReservationsListInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.reservationlist.ReservationsListFragment fragment);
}
