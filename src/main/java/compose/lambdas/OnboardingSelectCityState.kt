/*
 * Holds the city shown on the onboarding screen's city button.
 */
package compose.lambdas

import ru.galtano.mobile.domain.city.model.LocationDomain

data class OnboardingSelectCityState(
    val selectedCity: LocationDomain
)
