/*
 * Single action carrying a picked city, handled by OnboardingViewModel.onAction.
 */
package compose.lambdas

import ru.galtano.mobile.domain.city.model.LocationDomain

sealed class CityAction {
    data class CitySelected(val selectedCity: LocationDomain) : CityAction()
}
