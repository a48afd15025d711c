/*
 * Shows a loyalty detail screen in Compose: the view model's reducer state is collected and
 * passed, with one bundle of callbacks, to SeldeNexDetail. Refresh and the barcode and levels
 * dialogs go to the view model, while back, transactions, loyalty info and the rules page are
 * handled by fragment methods.
 */
package ru.galtano.mobile.ui.featureScreens.seldeNex.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.core2.OpenType
import app.seldenex.SeldeNexDetail
import app.seldenex.MemberLevelViewModel
import app.snackbar.SnackbarType
import app.ui.sizing.DefaultCache
import evbedor.SeldeNexCallbacks
import evbedor.SeldeNexEffect
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class SeldeNexDetailFragment : Hilt_SeldeNexDetailFragment<SeldeNexEffect, MemberLevelViewModel>() {
    override fun isToolbarVisibleByParent(): Boolean = true

    @Composable
    override fun getThemeColor() = DefaultCache.cache.current.color()

    override val viewModel by viewModels<MemberLevelViewModel>()

    @Composable
    override fun Content() {
        // Reads the delegated property once, so every remember key and method reference below uses
        // the same instance.
        val viewModel = viewModel
        // Content recomposes each time the reducer's state flow emits a new value.
        val state by viewModel.reducer.state.collectAsState()

        // Keyed on the view model, so the method reference keeps its identity across
        // recompositions and is rebuilt only if the instance changes.
        val onRefresh = remember(viewModel) { viewModel::updateSeldeNex }

        // Keyed on the fragment, because these lambdas call fragment methods.
        val onBackClick: () -> Unit = remember(this) {
            { navigateBack() }
        }
        val onReadBonusProgramClick: () -> Unit = remember(this) {
            { showLoyaltyInfo() }
        }
        val onRulesClick: () -> Unit = remember(this) {
            { openLink(OpenType.WEB, "https://www.bookstore.example/terms/loyalty-rules") }
        }
        // The action-only direction carries no arguments to the transactions destination.
        val onTransactionsClick: () -> Unit = remember(this) {
            { navigate(ActionOnlyNavDirections(R.id.seldeNexTransactionsFragment)) }
        }
        val onDismissBarcode = remember(viewModel) { viewModel::onDismissBarcode }
        val onDismissSeldeNexLevels = remember(viewModel) { viewModel::onDismissSeldeNexLevels }
        val onOpenBarcodeBtnClick = remember(viewModel) { viewModel::onOpenBarcodeBtnClick }
        val onOpenSeldeNexLevelsBtnClick = remember(viewModel) { viewModel::onOpenSeldeNexLevelsBtnClick }

        SeldeNexDetail(
            state = state,
            callbacks = SeldeNexCallbacks(
                onRefresh = onRefresh,
                onBackClick = onBackClick,
                onReadBonusProgramClick = onReadBonusProgramClick,
                onRulesClick = onRulesClick,
                onTransactionsClick = onTransactionsClick,
                onDismissBarcode = onDismissBarcode,
                onDismissSeldeNexLevels = onDismissSeldeNexLevels,
                onOpenBarcodeBtnClick = onOpenBarcodeBtnClick,
                onOpenSeldeNexLevelsBtnClick = onOpenSeldeNexLevelsBtnClick
            )
        )
    }

    // Only ShowError concerns the fragment; the other effects go to the reducer.
    override fun handleEffect(effect: SeldeNexEffect) = when (effect) {
        is SeldeNexEffect.ShowError -> showSnackbar(null, SnackbarType.ERROR)
        else -> Unit
    }
}
