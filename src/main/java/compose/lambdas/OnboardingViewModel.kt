package compose.lambdas

import androidx.lifecycle.SavedStateHandle
import app.appinfo.AppInfoPaymentProvider
import app.city.platform.LocationRepository
import kotlinx.coroutines.flow.update
import storage.PreferencesStorage
import ui.BaseViewModel

class OnboardingViewModel(
    savedState: SavedStateHandle,
    private val stateHolder: AuthSmsInputViewModel,
    private val preferences: AppInfoPaymentProvider,
    private val locationUseCase: LocationRepository,
) : BaseViewModel<PagingState>(savedState) {

    /**
     * The state is filled from the repository at creation, so the first frame shows the stored
     * city.
     */
    init {
        updateSelectedCity()
    }

    /**
     * Each call replaces the state with the repository's current city.
     */
    fun updateSelectedCity() {
        onAction(CityAction.CitySelected(locationUseCase.getSelectedCity()))
    }

    /**
     * The city is refreshed and the flag written before the event is posted. apply() updates
     * memory at once and writes to disk asynchronously.
     */
    fun completeOnboarding() {
        updateSelectedCity()
        (preferences.dependency as PreferencesStorage).sharedPreferences.edit()
            .putBoolean("IS_ONBOARDING_COMPLETED_KEY", true).apply()
        postSingleEvents(PagingState.Active)
    }

    private fun onAction(action: CityAction) {
        when (action) {
            is CityAction.CitySelected -> stateHolder.state.update {
                OnboardingSelectCityState(action.selectedCity)
            }
        }
    }
}
