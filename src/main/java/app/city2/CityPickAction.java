/*
 * CityItemRow builds this click handler for one PopularLocation. Each invoke reads the holder's
 * location through getLocation at that moment, not at construction, and passes it to onSelect.
 */
package app.city2;

import citysearch.PopularLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.domain.city.model.LocationDomain;

public final class CityPickAction implements Function0 {
   public final Function1<LocationDomain, Unit> onSelect;
   public final PopularLocation itemHolder;

   public CityPickAction(Function1<? super LocationDomain, Unit> onSelect, PopularLocation itemHolder) {
      this.onSelect=(Function1<LocationDomain, Unit>) onSelect;
      this.itemHolder = itemHolder;
   }

   @Override
   public final Object invoke() {
      LocationDomain location = this.itemHolder.getLocation();
      this.onSelect.invoke(location);
      return Unit.INSTANCE;
   }
}
