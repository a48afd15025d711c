/*
 * Binds a fixed LocationDomain to a callback so that a no-argument click handler can report that
 * location; each invoke calls onSelect with it and returns Unit.
 */
package app.city2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.domain.city.model.LocationDomain;

public final class CitySelectAction implements Function0 {
    public final Function1<LocationDomain, Unit> onSelect;
    public final LocationDomain location;

    public CitySelectAction(Function1<? super LocationDomain, Unit> onSelect, LocationDomain location) {
        this.onSelect=(Function1<LocationDomain, Unit>) onSelect;
        this.location = location;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.location);
        return Unit.INSTANCE;
    }

}
