/*
 * Renders the checkout screen from a CheckoutUiState: a full-screen spinner during the first load,
 * an error view with retry when error is set, and otherwise a column with the checkout list and
 * the purchase panel. The list content is a remembered CheckoutLazyContent, and the panel reads
 * the list's scroll state. A local flag set from the check footer shows the products dialog.
 */
package checkout.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.checkout.payment.PreorderDialog
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.otp.showErrorWithRetry
import extensions.noRippleClickable
import app.checkout.model.CheckoutUiState
import checkout.ui.CheckoutAction
import app.checkout.payment.PurchasePanel
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import app.serializers.AppTheme

@Composable
fun CheckoutScreenContent(
    padding: PaddingValues,
    state: CheckoutUiState,
    onLoaded: () -> Unit,
    onReload: () -> Unit,
    onContinueButtonClick: (CheckoutAction) -> Unit,
    onDeliveryClick: () -> Unit,
    onPaymentClick: () -> Unit,
    onUseBonuses: (Boolean) -> Unit,
    onReceiverClick: () -> Unit,
    onApplyCertificate: (Boolean) -> Unit,
    onChangeCertificateClick: () -> Unit,
    onClearCertificate: () -> Unit,
) {
    // firstLoading is checked before error, so a state carrying both shows only the spinner.
    if (state.firstLoading) {
        LoadingSpinner(Modifier.fillMaxSize())
    } else {
        when (state.error) {
            null -> {
                // LaunchedEffect(Unit) calls onLoaded once when this branch enters composition, not
                // on each recomposition. It fires again only after the branch leaves and
                // re-enters.
                LaunchedEffect(Unit) { onLoaded() }
                // showProducts is remembered inside this branch, so switching to the spinner or
                // error branch drops the flag, and the dialog starts closed on return.
                Column {
                    // The products sheet opens from the check's product row.
                    var showProducts by remember { mutableStateOf(false) }
                    val listState = rememberLazyListState()
                    // weight(1f) gives the list box the space left in the Column above
                    // PurchasePanel.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        if (state.isActionLoading) {
                            // Overlay above the list that swallows taps while the checkout is updating
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .zIndex(3f)
                                    .noRippleClickable(null) {}
                            ) {
                                LoadingSpinner(
                                    Modifier
                                        .background(AppTheme.colors.loaderBackground, RoundedCornerShape(12))
                                        .padding(8.dp)
                                        .align(Alignment.Center)
                                )
                            }
                        }
                        // Keyed on state and every callback, so a new CheckoutLazyContent is built
                        // only when one of them changes, and a caller passing new lambda instances
                        // forces a rebuild. The onProductsClick lambda is not a key; it only
                        // writes showProducts, which stays the same state object.
                        val content = remember(
                            state,
                            onDeliveryClick,
                            onPaymentClick,
                            onUseBonuses,
                            onReceiverClick,
                            onApplyCertificate,
                            onChangeCertificateClick,
                            onClearCertificate
                        ) {
                            CheckoutLazyContent(
                                state = state,
                                onDeliveryClick = onDeliveryClick,
                                onPaymentClick = onPaymentClick,
                                onUseBonuses = onUseBonuses,
                                onReceiverClick = onReceiverClick,
                                onApplyCertificate = onApplyCertificate,
                                onChangeCertificateClick = onChangeCertificateClick,
                                onClearCertificate = onClearCertificate,
                                onProductsClick = { showProducts = true }
                            )
                        }
                        // zIndex 1 keeps the list under the loading overlay, which uses 3 in the
                        // same Box, and contentPadding applies the screen padding inside the
                        // scrollable area.
                        LazyColumn(
                            modifier = Modifier.zIndex(1f),
                            state = listState,
                            contentPadding = padding,
                            content = content
                        )
                    }
                    // The panel receives the total sum and whether the list can still scroll
                    // forward, read from the same listState the LazyColumn uses.
                    PurchasePanel(
                        Modifier.zIndex(2f),
                        state.check.totalSum.total,
                        listState.canScrollForward,
                        state.orderState,
                        onContinueButtonClick
                    )
                    // The dialog's dismiss callback resets showProducts, keeping it closed until
                    // the footer is clicked again.
                    if (showProducts) {
                        PreorderDialog(state.check.basketItems, state.check.preorderProduct) { showProducts = false }
                    }
                }
            }

            else -> {
                // The error branch also calls onLoaded once on entry. The error view's own retry
                // action is wired to onReload.
                LaunchedEffect(Unit) { onLoaded() }
                // state.error is non-null here, because the null case is handled in the branch
                // above.
                showErrorWithRetry(onRefreshClick = onReload, parsedError = state.error)
            }
        }
    }
}
