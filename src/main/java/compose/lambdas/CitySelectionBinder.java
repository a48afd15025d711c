/*
 * Single-method contract for binding to an OnboardingSelectCityFragment instance that is passed
 * in.
 */
package compose.lambdas;

import ru.galtano.mobile.ui.featureScreens.onboarding.selectcity.OnboardingSelectCityFragment;

public interface CitySelectionBinder {
    void bindTo(OnboardingSelectCityFragment screen);
}
