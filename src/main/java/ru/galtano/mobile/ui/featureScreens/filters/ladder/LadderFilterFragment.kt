/*
 * Renders the ladder filter screen from the view model's state and sends each user action back to
 * a view model method, while handleEffect turns Outcome events into an error snackbar or a step
 * back.
 */
package ru.galtano.mobile.ui.featureScreens.filters.ladder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.composable.lambdas.LadderContent
import ladder.LadderFilterViewModel
import app.snackbar.SnackbarType
import dagger.hilt.android.AndroidEntryPoint
import ladder.filter.LadderFilterActions
import ladder.filter.LadderFilterState
import ladder.filter.Outcome
import androidx.navigation.fragment.findNavController
import ru.galtano.mobile.ui.base.BaseFragment
import systembars.SystemBarsController

@AndroidEntryPoint
class LadderFilterFragment : Hilt_LadderFilterFragment<Outcome, LadderFilterViewModel>() {

    override val systemBarsController: SystemBarsController = SystemBarsController.Default

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    override val viewModel: LadderFilterViewModel by viewModels()


    @Composable
    override fun Content() {
        LadderContent(
            state = viewModel.stateHolder.state.collectAsState().value,
            actions = LadderFilterActions(
                onApplyBtnClick = viewModel::onApplyBtnClick,
                onBackClick = viewModel::onBackClick,
                onClearAllClick = viewModel::onClearAllClick,
                onErrorRefreshClick = viewModel::onErrorRefreshClick,
                onPreviousCategoryClick = viewModel::onPreviousCategoryClick,
                onAvailableCategoryClick = viewModel::onAvailableCategoryClick
            )
        )
    }

    override fun handleEffect(event: Outcome) {
        when (event) {
            is Outcome.Active -> {
                showSnackbar(null, type = SnackbarType.ERROR)
            }

            is Outcome.Idle -> {
                // Leaves the filter screen
                findNavController().navigateUp()
            }
        }
    }
}
