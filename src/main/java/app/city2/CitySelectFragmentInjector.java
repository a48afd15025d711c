/*
 * Declares one method that takes the CitySelectFragment to inject into.
 */
package app.city2;

import ru.galtano.mobile.ui.featureScreens.city.CitySelectFragment;

public interface CitySelectFragmentInjector {
    void inject(CitySelectFragment fragment);
}
