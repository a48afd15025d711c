package paymentui

import app.checkout3.DeliveryMethod
import app.errors.ParsedError
import app.paymentmethods.state.PaymentMethodsState
import app.selectpayment.PaymentMethod
import app.selectpayment.SelectPaymentUiState
import checkout.ui.CertificateInfoUi
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentViewModel

/**
 * The payment screen's UI state from its store state and the checkout choices (summary, bonuses,
 * certificate). Method types other than cash, card and SBP are not offered here; SBP stays listed
 * and carries the checkout's voucher reason when it cannot pay the order.
 */
fun PaymentMethodsState.toUiState(viewModel: SelectPaymentViewModel): SelectPaymentUiState {
    val checkout = viewModel.stateHolder.checkoutStateManager.state
    val selectedType = paymentMethod?.type
    val methods = paymentMethods.mapNotNull { method ->
        when (method.type) {
            DeliveryMethod.CASH -> PaymentMethod.Cash(selectedType == DeliveryMethod.CASH)
            DeliveryMethod.CARD -> PaymentMethod.Card2(selectedType == DeliveryMethod.CARD)
            DeliveryMethod.SBP -> PaymentMethod.Sbp(selectedType == DeliveryMethod.SBP)
            else -> null
        }
    }
    // Zero available bonuses shows no bonus row.
    val bonuses = checkout.summary?.bonusInfo?.availableBonuses?.takeIf { it != 0 }
    val leftToPay = checkout.summary?.orderAmounts?.leftToPay
    val parsedError = error as? ParsedError
    val certificate = checkout.certificate
    return SelectPaymentUiState(
        isLoading,
        false,
        methods,
        bonuses,
        isBonusesApplied,
        leftToPay == 0.0,
        parsedError,
        parsedError == null && !isLoading && paymentMethod != null,
        CertificateInfoUi(
            certificate.certNumber,
            certificate.pinCode,
            certificate.value,
            isCertificateApplied,
            (leftToPay ?: 0.0).toInt(),
            selectedType != DeliveryMethod.CASH,
            isBonusesApplied,
            paymentMethod != null,
            certificate.isPossibleToUse
        ),
        checkout.voucherInfo()
    )
}
