package app.city.holder;

import pools.SynchronizedPool;

import domain.LocationDomain;

public final class CityHolder {

    /**
     * Built once from a LocationDomain created with 0; the field is final, so this pool object is
     * never replaced.
     */
    public final SynchronizedPool<LocationDomain> holder;

    public CityHolder() {
        this.holder = SynchronizedPool.c(new LocationDomain(0));
    }
}
