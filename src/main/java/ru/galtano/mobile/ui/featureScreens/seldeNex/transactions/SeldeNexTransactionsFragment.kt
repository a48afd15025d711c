/*
 * Shows a list of bonus transactions in a Compose fragment. The view model's Rx state stream is
 * turned into a Flow and collected with lifecycle awareness. It then feeds ScreenScaffold, whose
 * top bar gets the same state and scroll behavior, so the bar collapses as the list scrolls. The
 * error refresh action reruns onInitialize. handleEvent turns a TransactionsResult.Empty event
 * into an error snackbar.
 */
package ru.galtano.mobile.ui.featureScreens.seldeNex.transactions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.brisatec.SeldeNexTransactionsViewModel
import app.brisatec.TransactionsState
import app.brisatec.SeldeNexTransactionsTopBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.rx2.asFlow
import ru.galtano.mobile.ui.base.BaseFragment
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.snackbar.SnackbarType
import app.ui.sizing.LocalAppColors
import app.loyalty.ui.showTransaction

@AndroidEntryPoint
internal class SeldeNexTransactionsFragment : Hilt_SeldeNexTransactionsFragment<Any, SeldeNexTransactionsViewModel>() {

    override val viewModel: SeldeNexTransactionsViewModel by viewModels()

    @Composable
    override fun Content() {
        // TransactionsState.EMPTY is shown until the first emission arrives.
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
        val stateHolder = viewModel.state.asFlow().collectAsStateWithLifecycle(TransactionsState.EMPTY)
        // This one behavior object is shared by the nestedScroll modifier and the top bar. That
        // sharing is what links the list's scrolling to the toolbar's collapse.
        val scrollState = rememberCollapsingToolbarScrollBehavior()
        ScreenScaffold(
            modifier = Modifier.nestedScroll(scrollState.nestedScrollConnection),
            scaffoldStateProvider = stateHolder.value,
            onErrorRefreshClick = { viewModel.onInitialize() },
            topBar = { SeldeNexTransactionsTopBar(stateHolder, scrollState, this) },
            content = {
                LazyColumn {
                    itemsIndexed(stateHolder.value.transactions) { index, transaction ->
                        showTransaction(
                            bonusTransaction = transaction,
                            modifier = Modifier.padding(horizontal = 20.dp),
                        )
                        // No divider after the last transaction
                        if (index != stateHolder.value.transactions.size - 1) {
                            // For example, with three transactions the last index is 2. Dividers
                            // are drawn after indices 0 and 1 only, each inset 20dp at the sides
                            // with 16dp below.
                            HorizontalDivider(
                                Modifier.padding(bottom = 16.dp).padding(horizontal = 20.dp),
                                1.dp,
                                LocalAppColors.current.divider,
                            )
                        }
                    }
                }
            },
        )
    }

    override fun isToolbarVisibleByParent(): Boolean = true

    override fun handleEvent(event: Any) {
        when (event) {
            is TransactionsResult.Empty -> {
                // The null is passed as the snackbar's first argument, and only the error type is
                // set here.
                showSnackbar(null, SnackbarType.ERROR)
            }
        }
    }
}
