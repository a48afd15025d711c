/*
 * A no-argument callback that forwards its stored city to the sheet actions' search-point click
 * handler and returns Unit.
 */
package app.elvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.domain.filters.model.CityFilterValue;

import app.cityfilter.CityFilterMapSheetActions;

public final class CitySelectAction implements Function0 {
    public final CityFilterMapSheetActions callbacks;
    public final CityFilterValue city;

    @Override
    public final Object invoke() {
        // The handler is fetched from the callbacks on each call rather than at construction.
        this.callbacks.getOnSearchPointClick().invoke(this.city);
        return Unit.INSTANCE;
    }

    public CitySelectAction(CityFilterMapSheetActions callbacks, CityFilterValue cityFilterValue) {
        this.callbacks = callbacks;
        this.city = cityFilterValue;
    }
}
