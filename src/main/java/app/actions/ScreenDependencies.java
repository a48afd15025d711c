/*
 * Bundles a reservations view model, a location repository and a basket repository into one holder
 * so a screen can receive all three together.
 */
package app.actions;

import app.paging.reservations.ReservationsViewModel;

import app.city.platform.LocationRepository;

import basket2.BasketRepository;

public final class ScreenDependencies {
    /**
     * The fields are public and final, and the constructor sets each of them once; repository
     * holds the ReservationsViewModel, router the LocationRepository and analytics the
     * BasketRepository.
     */
    public final ReservationsViewModel repository;
    public final LocationRepository router;
    public final BasketRepository analytics;

    public ScreenDependencies(ReservationsViewModel reservationsViewModel, LocationRepository locationRepository, BasketRepository basketRepository) {
        this.repository = reservationsViewModel;
        this.router = locationRepository;
        this.analytics = basketRepository;
    }
}
