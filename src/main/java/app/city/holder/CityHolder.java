package app.city.holder;

import io.reactivex.subjects.BehaviorSubject;

import points.ReservationPoints;

public final class CityHolder {

    /**
     * The reservation points of the map, starting from empty ones; the field is final, so this
     * subject is never replaced.
     */
    public final BehaviorSubject<ReservationPoints> reservationPoints;

    public CityHolder() {
        this.reservationPoints = BehaviorSubject.createDefault(new ReservationPoints());
    }
}
