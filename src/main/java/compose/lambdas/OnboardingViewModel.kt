/*
 * Keeps the onboarding city in a state flow and emits single events for navigation. The city is
 * read from LocationRepository at construction, again in init, and before onboarding is marked
 * complete, so the flow follows changes made elsewhere.
 */
package compose.lambdas

import androidx.lifecycle.SavedStateHandle
import app.city.platform.LocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import onboarding.OnboardingPreferences
import ui.BaseViewModel

class OnboardingViewModel(
    savedState: SavedStateHandle,
    private val preferences: OnboardingPreferences,
    private val locationUseCase: LocationRepository,
) : BaseViewModel<PagingState>(savedState) {

    val uiState = MutableStateFlow(OnboardingSelectCityState(locationUseCase.getSelectedCity()))

    init {
        updateSelectedCity()
    }

    fun updateSelectedCity() {
        onAction(CityAction.CitySelected(locationUseCase.getSelectedCity()))
    }

    fun completeOnboarding() {
        updateSelectedCity()
        // The completion flag is written before the Idle event goes out.
        preferences.storage.preferences.edit()
            .putBoolean("IS_ONBOARDING_COMPLETED_KEY", true).apply()
        postSingleEvents(PagingState.Idle.instance)
    }

    /** The city button opens the city choice. */
    fun cityBtnCLicked() {
        postSingleEvents(PagingState.Active.instance)
    }

    /**
     * Each CitySelected replaces the whole state with a new one that holds only that city.
     */
    private fun onAction(action: CityAction) {
        when (action) {
            is CityAction.CitySelected -> uiState.update {
                OnboardingSelectCityState(action.selectedCity)
            }
        }
    }
}
