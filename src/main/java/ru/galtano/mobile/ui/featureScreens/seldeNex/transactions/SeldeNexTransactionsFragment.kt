package ru.galtano.mobile.ui.featureScreens.seldeNex.transactions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.brisatec.SeldeNexTransactionsViewModel
import bonustransactions.TransactionsPlaceholder
import app.brisatec.TransactionsState
import bonustransactions.TransactionsTitle
import dagger.hilt.android.AndroidEntryPoint
import dividers.Divider
import flows.toFlow
import ru.galtano.mobile.ui.base.BaseFragment
import scroll.rememberScrollState
import app.snackbar.SnackbarType
import app.ui.sizing.LocalAppColors
import transactionitems.showTransaction

@AndroidEntryPoint
internal class SeldeNexTransactionsFragment : Hilt_SeldeNexTransactionsFragment<Any, SeldeNexTransactionsViewModel>() {

    override val viewModel: SeldeNexTransactionsViewModel by viewModels()

    @Composable
    override fun Content() {
        // TransactionsState.EMPTY is shown until the first emission arrives, and collection pauses
        // while the lifecycle is below STARTED.
        val stateHolder = viewModel.state.toFlow().collectAsStateWithLifecycle(TransactionsState.EMPTY)
        val scrollState = rememberScrollState()
        BaseScreen(
            modifier = Modifier.nestedScroll(scrollState.nestedScrollConnection),
            state = stateHolder.value,
            onBackClick = { findNavController().popBackStack() },
            content = {
                LazyColumn {
                    itemsIndexed(stateHolder.value.transactions) { index, transaction ->
                        showTransaction(
                            data = transaction,
                            modifier = Modifier.padding(horizontal = 20.dp),
                        )
                        // No divider after the last transaction
                        if (index != stateHolder.value.transactions.size - 1) {
                            // The 20dp horizontal inset matches the transaction rows, and the 16dp
                            // bottom padding separates the divider from the next row.
                            Divider(
                                Modifier.padding(bottom = 16.dp).padding(horizontal = 20.dp),
                                1,
                                LocalAppColors.current.cache,
                            )
                        }
                    }
                }
            },
            title = { TransactionsTitle() },
            placeholder = { TransactionsPlaceholder(stateHolder.value) },
        )
    }

    override fun isToolbarVisibleByParent(): Boolean = true

    /**
     * An Empty result only raises an error snackbar. The list keeps whatever state was last
     * collected.
     */
    override fun handleEvent(event: TransactionsResult) {
        when (event) {
            is TransactionsResult.Empty -> {
                showSnackbar(null, SnackbarType.ERROR)
            }
        }
    }
}
