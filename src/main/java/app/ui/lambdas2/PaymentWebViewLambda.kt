/*
 * On every call, sets the captured flag to true and forwards the captured state to
 * onAddressSearchChange; the state argument of invoke is not read.
 */
package app.ui.lambdas2

import androidx.compose.runtime.MutableState
import app.delivery2.AddressFormCallbacks
import courier.ui.CourierUiState

class PaymentWebViewLambda(private val owner: AddressFormCallbacks, private val const1: CourierUiState, private val const2: MutableState<Boolean>) : (CourierUiState) -> Unit {
    override fun invoke(state: CourierUiState) {
        const2.value = true
        owner.onAddressSearchChange(const1)
    }
}
