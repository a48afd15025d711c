package ru.galtano.mobile.ui.featureScreens.seldeNex.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.seldenex.SeldeNexDetailContent
import app.seldenex.MemberLevelViewModel
import app.snackbar.SnackbarType
import app.ui.sizing.DefaultCache
import evbedor.SeldeNexCallbacks
import evbedor.SeldeNexEffect
import evbedor.SeldeNexEvent
import evbedor.SeldeNexState
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class SeldeNexDetailFragment : Hilt_SeldeNexDetailFragment<
        SeldeNexState,
        SeldeNexEvent,
        SeldeNexEffect,
        FragmentReducer<SeldeNexState, SeldeNexEvent, SeldeNexEffect>,
        MemberLevelViewModel
>() {
    override val shouldShowToolbar: Boolean = true

    @Composable
    override fun getThemeColor() = DefaultCache.cache.current.color()

    override val viewModel by viewModels<MemberLevelViewModel>()

    @Composable
    override fun Content() {
        // Reads the lazy view model once, so the state flow, the remember keys and the callbacks
        // below all use the same instance.
        val viewModel = viewModel
        // Every new reducer state triggers a recomposition of this screen.
        val state by viewModel.reducer.state.collectAsState()

        // Keyed on the view model, so the same callback instance survives recomposition and only
        // changes if the view model does.
        val onRefresh = remember(viewModel) { viewModel::updateSeldeNex }

        // Keyed on the fragment, which these navigation lambdas capture.
        val onBackClick: () -> Unit = remember(this) {
            { onScreenAction(ScreenResult.Finish) }
        }
        val onReadBonusProgramClick: () -> Unit = remember(this) {
            { navigate(SeldeNexDetailFragmentDirections.actionToBonusProgramFragment()) }
        }
        val onRulesClick: () -> Unit = remember(this) {
            { navigate(BonusRulesDirections.actionToBonusRulesFragment()) }
        }
        val onRetry: () -> Unit = remember(this) {
            { viewModel.updateSeldeNex() }
        }
        val onDismissBarcode = remember(viewModel) { viewModel::onDismissBarcode }
        val onDismissSeldeNexLevels = remember(viewModel) { viewModel::onDismissSeldeNexLevels }
        val onOpenBarcodeBtnClick = remember(viewModel) { viewModel::onOpenBarcodeBtnClick }
        val onOpenSeldeNexLevelsBtnClick = remember(viewModel) { viewModel::onOpenSeldeNexLevelsBtnClick }

        SeldeNexDetailContent(
            state = state,
            callbacks = SeldeNexCallbacks(
                onRefresh = onRefresh,
                onBackClick = onBackClick,
                onReadBonusProgramClick = onReadBonusProgramClick,
                onRulesClick = onRulesClick,
                onRetry = onRetry,
                onDismissBarcode = onDismissBarcode,
                onDismissSeldeNexLevels = onDismissSeldeNexLevels,
                onOpenBarcodeBtnClick = onOpenBarcodeBtnClick,
                onOpenSeldeNexLevelsBtnClick = onOpenSeldeNexLevelsBtnClick
            )
        )
    }

    // As an expression, this when must be exhaustive, so each new SeldeNexEffect subtype needs
    // its own branch here.
    override fun handleEffect(effect: SeldeNexEffect) = when (effect) {
        is SeldeNexEffect.ShowError -> BaseFragment.showSnackbar(this, null, SnackbarType.ERROR)
    }
}
