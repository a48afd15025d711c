/*
 * Hosts the Compose city picker and reports how it closed through a fragment result under
 * "SELECT_CITY_RESULT_KEY". A completed pick arrives through handleEffect and posts 1. Back posts
 * -1. In both cases the screen then navigates up. Other UI events are forwarded straight to the
 * view model.
 */
package ru.galtano.mobile.ui.featureScreens.city

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.city2.CityScaffold
import app.city2.CitySelectState
import app.city2.CitySelectViewModel
import systembars.SystemBarsController

/**
 *  A fragment for displaying city selection screen.
 */
class CitySelectFragment : Hilt_CitySelectFragment<CitySelectState, CitySelectViewModel>() {

    override val viewModel: CitySelectViewModel by viewModels()

    /**
     * Only the Idle state is accepted here, and any other state throws. After Idle, the result 1
     * is posted on the activity's fragment manager and the screen is popped.
     */
    override fun handleEffect(result: CitySelectState) {
        when (result) {
            is CitySelectState.Idle -> {}
            else -> throw NoWhenBranchMatchedException()
        }
        requireActivity().supportFragmentManager.setFragmentResult(
            "SELECT_CITY_RESULT_KEY",
            bundleOf("SELECT_CITY_RESULT_KEY" to 1)
        )
        findNavController().navigateUp()
    }

    override val systemBarsController: SystemBarsController =
        SystemBarsController.Default

    @Composable
    override fun Content() {
        // Collecting the store's state makes the scaffold recompose on every state change.
        val viewState = viewModel.store.state.collectAsState().value
        val focusManager = LocalFocusManager.current
        // The search action clears both Compose focus and view focus, which hides the keyboard.
        // Back posts -1, so a listener can tell a cancel from a pick, which posts 1.
        CityScaffold(
            state = viewState,
            onPick = viewModel::onCityClick,
            onBack = {
                requireActivity().supportFragmentManager.setFragmentResult(
                    "SELECT_CITY_RESULT_KEY",
                    bundleOf("SELECT_CITY_RESULT_KEY" to -1)
                )
                findNavController().navigateUp()
            },
            onRetry = viewModel::onErrorRefresh,
            onSearch = {
                focusManager.clearFocus()
                view?.clearFocus()
            },
            onQuery = viewModel::onRequestChanged,
            onClose = viewModel::onSearchFieldClear
        )
    }
}
