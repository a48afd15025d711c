/*
 * Hosts the city step of onboarding. It renders the view model's uiState with Compose and turns
 * PagingState events into navigation. Idle returns to the dashboard, while Active opens the city
 * picker through a global action. A result listener on the activity's fragment manager completes
 * onboarding once an Int arrives under the shared result key.
 */
package ru.galtano.mobile.ui.featureScreens.onboarding.selectcity

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import compose.lambdas.CityOnboardingContent
import compose.lambdas.OnboardingViewModel
import compose.lambdas.PagingState
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class OnboardingSelectCityFragment : Hilt_OnboardingSelectCityFragment<PagingState, OnboardingViewModel>() {

    override val viewModel: OnboardingViewModel by viewModels<OnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener sits on the activity's fragment manager, so the sender must set its result
        // there under the same key. It is tied to this fragment's lifecycle. Only an Int value
        // counts; any other value or a missing one is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            SELECT_CITY_RESULT_KEY,
            this@OnboardingSelectCityFragment
        ) { _, result ->
            when (result[SELECT_CITY_RESULT_KEY]) {
                is Int -> viewModel.completeOnboarding()
                else -> {/*Do nothing*/}
            }
        }
    }

    @Composable
    override fun Content() {
        // collectAsState recomposes the content each time uiState emits.
        val state by viewModel.uiState.collectAsState()
        CityOnboardingContent(
            state = state,
            onContinueClick = viewModel::completeOnboarding,
            onSelectCityClick = viewModel::cityBtnCLicked
        )
    }

    override fun handleEvent(event: PagingState) {
        // Passing false for inclusive pops everything above dashboardFragment but keeps the
        // dashboard itself.
        when (event) {
            is PagingState.Idle -> findNavController().popBackStack(R.id.dashboardFragment, false)
            is PagingState.Active -> navigate(ActionOnlyNavDirections(R.id.action_global_city_select))
        }
    }

    private companion object {
        /**
         * The same string serves as the request key and as the bundle key read in the listener.
         */
        private const val SELECT_CITY_RESULT_KEY = "SELECT_CITY_RESULT_KEY"
    }
}
