/*
 * Holds everything the checkout screen shows as one immutable value, with DEFAULT as the starting
 * state. Because it is a data class, a changed state can be made with copy from DEFAULT or an
 * earlier state.
 */
package app.checkout.model

import checkout.ui.CertificateInfoUi
import checkout.ui.CheckUiModel
import checkout.ui.CheckoutAction
import checkout.ui.DeliveryOption
import checkout.ui.PaymentMethodOption
import checkout.ui.PriceBreakdown
import checkout.ui.RecipientDetails
import recipient.ErrorCode
import app.errors.ParsedError

data class CheckoutUiState(
    val deliveryMethodSummary: DeliveryOption,
    val typeOfPayment: PaymentMethodOption,
    val receiverInfo: RecipientDetails,
    val receiverError: ErrorCode,
    val certificateInfo: CertificateInfoUi?,
    val check: CheckUiModel,
    val orderState: CheckoutAction,
    val firstLoading: Boolean,
    val isActionLoading: Boolean,
    val isProductsBottomSheetOpen: Boolean,
    val error: ParsedError?
) {
    companion object {
        /**
         * Starting values: first load pending, no action running, bottom sheet closed, zero-cost
         * delivery, unselected payment, no recipient and no recipient error. certificateInfo and
         * error are null, and the check is empty, with zero product count, weight, totals and
         * bonuses and no delivery price.
         */
        val DEFAULT =
            CheckoutUiState(
                DeliveryOption.ZeroCostDelivery,
                PaymentMethodOption.Unselected(null, false),
                RecipientDetails.NoReceiver,
                ErrorCode.NO_ERROR,
                null,
                CheckUiModel(
                    totalProductCount = 0,
                    basketItems = emptyList(),
                    preorderProduct = null,
                    totalWeight = 0.0,
                    deliveryPrice = null,
                    promos = emptyList(),
                    totalSum = PriceBreakdown(0.0, 0.0),
                    bonusesForPurchase = 0
                ),
                CheckoutAction.Idle(false),
                firstLoading = true,
                isActionLoading = false,
                isProductsBottomSheetOpen = false,
                error = null
            )
    }
}
