/*
 * Carries two unrelated callback bodies behind one Function1, picked by kind, casting owner, first
 * and second to whatever that body needs, so a wrongly built instance fails with
 * ClassCastException only when invoked. Kind 0 turns a loaded CheckoutSummary into a saved courier
 * delivery and an AddressChanged event; every other kind handles an edited SMS code.
 */
package app.viewmodel

import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.text.input.TextFieldValue
import app.auth.sms.AuthSmsInputState
import checkout.CheckoutSummary
import app.delivery.CourierDelivery
import courier.CourierEvent
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment

// Several lambdas share this class; [kind] selects the body that runs.
class ActionLambda(private val owner: Any, private val first: Any, private val second: Any, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Gives the same result as the success mapping in PaymentEpic.startPayment: the
            // delivery is stored with the summary's delivery cost and marked available.
            0 -> {
                val epic = owner as PaymentEpic
                val delivery = first as CourierDelivery
                val address = second as AddressDomain
                val deliveryCost = (p1 as CheckoutSummary).orderAmounts.delivery
                epic.checkoutInteractor.selectDelivery(delivery.copy(deliveryCost = deliveryCost, isAddressAvailable = true))
                return CourierEvent.AddressChanged(address, deliveryCost, true)
            }
            else -> {
                val state = owner as AuthSmsInputState
                val fragment = first as AuthSmsInputFragment
                @Suppress("UNCHECKED_CAST")
                val onCodeChanged = second as (TextFieldValue, Int) -> Any?
                val code = p1 as TextFieldValue
                val codeLength = code.text.length
                // A four-digit code is expected when isAuthByCall is set (flash call), otherwise five. The
                // same value is recomputed as expectedLength below.
                val minLength = if (state.isAuthByCall) 4 else 5
                // Hides the keyboard once the code reaches its full length.
                if (codeLength >= minLength) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // A missing activity or input method service only skips hiding the
                        // keyboard; the code is still forwarded below.
                        val imm = activity.getSystemService("input_method") as InputMethodManager?
                        if (imm != null) {
                            val token = activity.getCurrentFocus()?.windowToken
                            imm.hideSoftInputFromWindow(token, 0)
                        }
                    }
                }
                val expectedLength = if (state.isAuthByCall) 4 else 5
                // Example: with isAuthByCall false and text "12345", length 5 reaches 5, the
                // keyboard hides, and onCodeChanged receives the value and 5.
                onCodeChanged.invoke(code, expectedLength)
                // The callback's own result is dropped; this branch always returns Unit.
                return Unit
            }
        }
    }
}
