package app.ui.lambdas3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.certificate.checkout.CertificateCheckoutState
import app.certificate2.CertificateCoverUi
import app.certificate2.CertificateValue
import app.certificate2.CertificateWishesUi

/**
 * Scaffold content of the checkout: the list of the checkout sections, padded by the scaffold's
 * bars. listState is shared with the bottom bar, which scrolls back to the covers.
 */
@Composable
fun CertificateCheckoutContent(
    paddingValues: PaddingValues,
    listState: LazyListState,
    state: CertificateCheckoutState,
    onChoose: (CertificateCoverUi) -> Unit,
    onChange: (CertificateCoverUi) -> Unit,
    onSelectPayment: (CertificateValue.Value) -> Unit,
    onSelectDelivery: (CertificateValue) -> Unit,
    onSubmit: () -> Unit,
    onAddress: (CertificateWishesUi) -> Unit,
    onClose: () -> Unit,
    onOpen: () -> Unit,
    onMore: () -> Unit,
) {
    LazyColumn(modifier = Modifier.padding(paddingValues), state = listState) {
        checkoutItems(state, onChoose, onChange, onSelectPayment, onSelectDelivery, onSubmit, onAddress, onClose, onOpen, onMore)
    }
}
