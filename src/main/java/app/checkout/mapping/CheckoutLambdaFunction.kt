package app.checkout.mapping

import api.ApiResponse
import app.basket2.BasketProductState2
import app.checkout.model.CheckoutUiState
import app.checkout.state.CheckFailReason
import app.checkout.state.CheckResult
import checkout2.CheckoutState
import app.checkout3.DeliveryMethod
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PickupSelection
import catalog.PlatformAuthorDomain
import checkout.ui.CertificateInfoUi
import checkout.ui.CheckUiModel
import checkout.ui.CheckoutAction
import checkout.ui.DeliveryOption
import checkout.ui.DiscountLine
import checkout.ui.PaymentMethodOption
import checkout.ui.PriceBreakdown
import checkout.ui.RecipientDetails
import domain.PersonalDomain
import app.ui.extensions.formatPhone
import utils.orZero
import jsonformat.appendQuoted
import numbers.asIntOrZero
import numbers.intOrZero
import numbers.toDoubleOrZero
import parsing.toNumber
import recipient.ErrorCode
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.product.ProductPersonalDto
import suggestion.Order
import suggestion.PointOption
import textfield.TextFieldValue

/**
 * A single function type dispatches on selector. Each branch casts its argument to one type, so a
 * mismatched argument throws ClassCastException.
 */
class CheckoutLambdaFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            0 -> {
                // The key must be a String. The value is appended through its toString without
                // quoting, so a null value becomes null text.
                val (k, v) = it as Map.Entry<*, *>
                val key = k as String
                buildString {
                    appendQuoted(key, this)
                    append(':')
                    append(v)
                }
            }
            1 -> (it as PlatformAuthorDomain).fullName
            2 -> {
                val state = it as CheckoutState
                val isActionLoading = state.isActionLoading
                val receiverError = state.receiverError
                val receiverData = state.receiverInfo
                val sbpError = state.sbpError
                val isDeliveryMapValid = state.isDeliveryCheckPassed
                val orderSummary = state.summary
                val deliveryDetails = state.lastOrderData
                val isPaymentMethodValid = state.isPaymentMethodPassedCheck
                val bonusUsed = state.isBonusesApplied
                val bonusAvailable = state.availableBonuses
                val paymentMethod = state.paymentMethod
                val certificateInfo = state.certificateInfo
                val basket = state.basketDomain
                val basketItems = basket.items
                val purchaseProduct = state.preorderProduct
                val hasPurchaseProduct = state.hasPreorderProduct()
                val deliveryMap = state.deliveryInfo
                val deliveryCheckFailed = state.selectedDeliveryCheckFail

                // A preorder product takes priority over the basket. A null quantity counts as 1,
                // so price 250 with quantity 3 gives 750.0. A missing price gives 0.
                val purchaseCost = if (hasPurchaseProduct) {
                    purchaseProduct?.discountPrice?.toDouble().orZero() * (purchaseProduct?.quantity ?: 1)
                } else {
                    basket.totalDiscountedPrice.toNumber().orZero()
                }

                val purchaseCostWithoutDiscount = if (hasPurchaseProduct) {
                    purchaseProduct?.normalPrice?.toDouble().orZero() * (purchaseProduct?.quantity ?: 1)
                } else {
                    basket.totalNormalPrice.toNumber().orZero()
                }

                // Bonuses reduce the total only when applied. A null balance counts as 0.
                val bonusValue = (if (bonusUsed) bonusAvailable else null).intOrZero()

                // The certificate value counts only when isApplied is true. Otherwise it is 0.
                val certificateValue = (certificateInfo.takeIf { info -> info.isApplied }
                    ?.value).intOrZero()

                // After a failed check, only an address option is shown so the point can be
                // corrected. With no failure, the full option is built only when the selection
                // isValid(). Every other case falls back to ZeroCostDelivery.
                val delivery: DeliveryOption = when (deliveryMap) {
                    // Nothing selected yet: restore the failed point of the last order, if any
                    null -> {
                        // Only a Failed result of the last order restores a point. Any other
                        // result, or no last order, gives ZeroCostDelivery.
                        val lastCheckFail = deliveryDetails?.checkResult as? CheckResult.Failed
                        when (lastCheckFail?.reason) {
                            // The address is taken from the last order's point whatever its kind.
                            // If it is missing, an empty string is used.
                            CheckFailReason.CourierEmptyAddress -> {
                                DeliveryOption.AddressDelivery.CourierAddressDelivery(
                                    hasPreorderProduct = state.hasPreorderProduct(),
                                    address = deliveryDetails?.lastOrder?.order?.pointOption?.address.orEmpty()
                                )
                            }

                            CheckFailReason.CourierNotDeliverable -> {
                                when (val pointOption = deliveryDetails?.lastOrder?.order?.pointOption) {
                                    is PointOption.Courier -> DeliveryOption.AddressDelivery.CourierAddressDelivery(
                                        hasPreorderProduct = state.hasPreorderProduct(),
                                        address = pointOption.address
                                    )

                                    is PointOption.Mail -> DeliveryOption.AddressDelivery.MailDelivery(
                                        hasPreorderProduct = state.hasPreorderProduct(),
                                        address = pointOption.address
                                    )

                                    is PointOption.Pickup -> DeliveryOption.AddressDelivery.PickupDelivery(
                                        address = pointOption.address,
                                        hasPreorderProduct = state.hasPreorderProduct(),
                                        type = pointOption.type
                                    )

                                    else -> DeliveryOption.ZeroCostDelivery
                                }
                            }

                            else -> DeliveryOption.ZeroCostDelivery
                        }
                    }

                    is CourierDelivery -> {
                        if (deliveryCheckFailed != null) {

                            when (deliveryCheckFailed.reason) {
                                CheckFailReason.CourierNotDeliverable, CheckFailReason.CourierEmptyAddress -> {
                                    DeliveryOption.AddressDelivery.CourierAddressDelivery(
                                        hasPreorderProduct = state.hasPreorderProduct(),
                                        address = requireNotNull(deliveryMap.address?.fullAddress)
                                    )
                                }

                                else -> {
                                    DeliveryOption.ZeroCostDelivery
                                }
                            }
                        } else {
                            if (deliveryMap.isValid()) {
                                val address = requireNotNull(deliveryMap.address?.fullAddress)
                                val date = deliveryMap.date
                                // A missing delivery cost is shown as 0.
                                val cost = deliveryMap.deliveryCost.orZero()
                                val timeInterval = deliveryMap.details?.timeInterval.orEmpty()
                                val comment = deliveryMap.comment
                                val apartment = deliveryMap.apartment

                                DeliveryOption.CourierDelivery(
                                    address = address,
                                    date = date,
                                    cost = cost,
                                    time = timeInterval,
                                    comment = comment,
                                    apartment = apartment,
                                    hasPreorderProduct = state.hasPreorderProduct()
                                )
                            } else {
                                DeliveryOption.ZeroCostDelivery
                            }
                        }
                    }

                    is CourierOption -> {


                        if (deliveryCheckFailed != null) {
                            when (deliveryCheckFailed.reason) {
                                CheckFailReason.CourierNotDeliverable -> {
                                    // For this selection a not-deliverable failure is shown as a
                                    // mail address prompt. Other failure reasons give
                                    // ZeroCostDelivery.
                                    DeliveryOption.AddressDelivery.MailDelivery(
                                        hasPreorderProduct = state.hasPreorderProduct(),
                                        address = requireNotNull(deliveryMap.address?.fullAddress)
                                    )
                                }

                                else -> {
                                    DeliveryOption.ZeroCostDelivery
                                }
                            }
                        } else {
                            if (deliveryMap.isValid()) {
                                val address = requireNotNull(deliveryMap.address?.fullAddress)
                                val date = deliveryMap.date
                                val cost = deliveryMap.deliveryCost.orZero()
                                val apartment = deliveryMap.apartment

                                DeliveryOption.RussianMailDelivery(
                                    address = address,
                                    date = date,
                                    cost = cost,
                                    apartment = apartment,
                                    hasPreorderProduct = state.hasPreorderProduct()
                                )
                            } else {
                                DeliveryOption.ZeroCostDelivery
                            }
                        }
                    }

                    is PickupSelection -> {
                        if (deliveryCheckFailed != null) {
                            when (deliveryCheckFailed.reason) {
                                CheckFailReason.CourierNotDeliverable -> {
                                    // Throws NullPointerException when no point is selected.
                                    val point = deliveryMap.point!!
                                    DeliveryOption.AddressDelivery.PickupDelivery(
                                        address = point.address,
                                        hasPreorderProduct = state.hasPreorderProduct(),
                                        type = point.type
                                    )
                                }

                                else -> {
                                    DeliveryOption.ZeroCostDelivery
                                }
                            }
                        } else {
                            if (deliveryMap.isValid()) {
                                val point = requireNotNull(deliveryMap.point)
                                val pointPin = deliveryMap.pointPin

                                DeliveryOption.PickupPointDelivery(
                                    point = point,
                                    pointPin = pointPin,
                                    hasPreorderProduct = state.hasPreorderProduct(),
                                    points = state.points
                                )
                            } else {
                                DeliveryOption.ZeroCostDelivery
                            }
                        }
                    }
                }


                // Until a payment method type is chosen, the delivery cost comes from the locally
                // built option. After that it comes from the server summary. A missing value
                // counts as 0.
                val totalDelivery: Double =
                    (if (paymentMethod?.methodType == null) delivery.deliveryCost
                    else orderSummary?.totals?.deliveryPrice).orZero()

                val totalForCheckout = purchaseCost + totalDelivery

                val adjustedTotal = if (totalForCheckout < 0.0) 0.0 else totalForCheckout
                // Reductions come off the unclamped sum. For example, products 1000 plus delivery
                // 200, minus 300 bonuses and a 1000 certificate, gives -100. That is clamped to 0,
                // so orderCostIsZero becomes true.
                val totalRealDouble = totalForCheckout - bonusValue - certificateValue
                val totalWithReducesDouble = if (totalRealDouble < 0.0) 0.0 else totalRealDouble
                val orderCostIsZero = totalWithReducesDouble == 0.0

                // Branch order matters. An invalid or unchecked delivery wins over a free order,
                // and a free order wins over any chosen payment method.
                val currentPaymentMethod: PaymentMethodOption = when {
                    deliveryMap == null || !deliveryMap.isValid() || !isDeliveryMapValid -> PaymentMethodOption.NoDelivery(
                        bonusAvailable, bonusUsed
                    )

                    orderCostIsZero -> PaymentMethodOption.Free(
                        bonusAvailable, bonusUsed
                    )

                    paymentMethod != null -> {
                        when (paymentMethod.methodType) {
                            DeliveryMethod.CASH -> if (isPaymentMethodValid) {
                                PaymentMethodOption.CashReady(bonusAvailable, bonusUsed)
                            } else PaymentMethodOption.Selected(
                                bonusAvailable,
                                bonusUsed,
                                PaymentMethodOption.Selected.Kind.CASH
                            )

                            DeliveryMethod.ONLINE -> if (isPaymentMethodValid) PaymentMethodOption.CardReady(
                                bonusAvailable, bonusUsed, state.showChangedFromSbpToCard
                            ) else PaymentMethodOption.Selected(
                                bonusAvailable,
                                bonusUsed,
                                PaymentMethodOption.Selected.Kind.CARD
                            )

                            // An SBP choice that has not passed the check is shown as Selected
                            // with Kind.CARD, the same as an unchecked ONLINE choice.
                            DeliveryMethod.SBP -> if (isPaymentMethodValid) PaymentMethodOption.SbpReady(
                                bonusAvailable, bonusUsed, sbpError
                            ) else PaymentMethodOption.Selected(
                                bonusAvailable,
                                bonusUsed,
                                PaymentMethodOption.Selected.Kind.CARD
                            )

                            DeliveryMethod.UNKNOWN -> PaymentMethodOption.Unavailable(
                                bonusAvailable, bonusUsed
                            )

                            DeliveryMethod.TINKOFF_INSTALLMENTS -> PaymentMethodOption.Unavailable(
                                bonusAvailable, bonusUsed
                            )
                        }
                    }

                    else -> when (val checkResult = deliveryDetails?.checkResult) {
                        is CheckResult.Checked -> when {
                            // With no method chosen, the last order's method is reused only if its
                            // check was Checked and its deliveryInfo accepts the current
                            // selection. allowNewCard then decides between the Ready and Selected
                            // variants.
                            deliveryDetails != null && checkResult.deliveryInfo.accepts(deliveryMap) -> when (deliveryDetails.lastOrderDetails?.methodType) {
                                DeliveryMethod.CASH -> if (deliveryDetails.paymentMethodCheckResult.allowNewCard) PaymentMethodOption.CashReady(
                                    bonusAvailable, bonusUsed
                                ) else PaymentMethodOption.Selected(
                                    bonusAvailable, bonusUsed, PaymentMethodOption.Selected.Kind.CASH
                                )

                                DeliveryMethod.ONLINE -> if (deliveryDetails.paymentMethodCheckResult.allowNewCard) PaymentMethodOption.CardReady(
                                    bonusAvailable, bonusUsed, state.showChangedFromSbpToCard
                                ) else PaymentMethodOption.Selected(
                                    bonusAvailable,
                                    bonusUsed,
                                    PaymentMethodOption.Selected.Kind.CARD
                                )

                                DeliveryMethod.SBP -> if (deliveryDetails.paymentMethodCheckResult.allowNewCard) PaymentMethodOption.SbpReady(
                                    bonusAvailable, bonusUsed, sbpError
                                ) else PaymentMethodOption.Selected(
                                    bonusAvailable,
                                    bonusUsed,
                                    PaymentMethodOption.Selected.Kind.CARD
                                )

                                DeliveryMethod.TINKOFF_INSTALLMENTS -> PaymentMethodOption.Unavailable(
                                    bonusAvailable, bonusUsed
                                )

                                DeliveryMethod.UNKNOWN -> PaymentMethodOption.Unavailable(
                                    bonusAvailable, bonusUsed
                                )

                                null -> PaymentMethodOption.Unavailable(
                                    bonusAvailable, bonusUsed
                                )
                            }

                            else -> PaymentMethodOption.Unavailable(
                                bonusAvailable, bonusUsed
                            )
                        }

                        else -> PaymentMethodOption.Unavailable(
                            bonusAvailable, bonusUsed
                        )
                    }
                }

                // Purchase needs a chosen method that is not UNKNOWN and has passed the check.
                val canPurchase =
                    paymentMethod != null && paymentMethod.methodType != DeliveryMethod.UNKNOWN && isPaymentMethodValid

                val methodType = paymentMethod?.methodType ?: DeliveryMethod.UNKNOWN

                // True for every non-cash type, including UNKNOWN and TINKOFF_INSTALLMENTS.
                val isOnline = paymentMethod != null && paymentMethod.methodType != DeliveryMethod.CASH

                // adjustedTotal excludes bonuses and the certificate. toInt truncates toward zero,
                // so 1234.99 becomes 1234.
                val totalForPurchase = adjustedTotal.toInt()

                val isBonusAvailable = currentPaymentMethod.isBonusesAllowed()

                val isCertificateByOnline = isOnline


                val isCertificateAllowed = canPurchase

                val certificateInfoRight = CertificateInfoUi(
                    number = certificateInfo.certNumber,
                    pin = certificateInfo.pinCode,
                    value = certificateInfo.value,
                    applied = certificateInfo.isApplied,
                    total = totalForPurchase,
                    isOnline = isCertificateByOnline,
                    isAllowBonus = isBonusAvailable,
                    isCertificateAllowed = isCertificateAllowed,
                    isPossibleToUse = certificateInfo.isPossibleToUse
                )

                // The address field of the recipient carries the formatted phone number.
                val recipient = when (receiverData) {
                    null -> RecipientDetails.NoReceiver
                    else -> RecipientDetails.ReceiverDetails(
                        name = receiverData.normalizedFullName,
                        address = receiverData.phone.formatPhone(),
                        email = receiverData.email,
                        infoError = receiverError
                    )
                }

                // An empty basket gives 0. A preorder product with null quantity also gives 0
                // here, unlike in the cost.
                val productCount =
                    if (hasPurchaseProduct) (purchaseProduct?.quantity.intOrZero())
                    else basketItems.sumOf { i -> i.quantity }

                // Unlike the cost, a null quantity here gives 0. Weight 0.4 with quantity 3 gives
                // 1.2.
                val productWeight = if (hasPurchaseProduct) (purchaseProduct?.weight.toDoubleOrZero() * purchaseProduct?.quantity.toDoubleOrZero())
                else basket.totalWeight


                val discount = buildList {
                    if (hasPurchaseProduct) {
                        // Only a positive total discount of the preorder product produces a line.
                        if (purchaseProduct?.totalDiscount.intOrZero() > 0) {
                            val productDiscount = purchaseProduct?.totalDiscount.intOrZero()
                            add(
                                DiscountLine(
                                    type = DiscountLine.DiscountType.DISCOUNT, numValue = productDiscount.toDouble()
                                )
                            )
                        }
                    } else {
                        // The promo discount line is added only when the value parses and is
                        // positive.
                        basket.promoDiscount.toNumber()?.let { promoDiscount ->
                            if (promoDiscount > 0) {
                                add(
                                    DiscountLine(
                                        type = DiscountLine.DiscountType.DISCOUNT,
                                        numValue = promoDiscount.toDouble()
                                    )
                                )
                            }
                        }
                    }

                    val bonusValueDouble = bonusValue.toDouble()
                    // The bonus line appears only when a nonzero balance is applied. Its amount is
                    // the whole applied balance.
                    if (bonusAvailable != null && bonusAvailable != 0 && bonusUsed) {
                        add(
                            DiscountLine(
                                type = DiscountLine.DiscountType.BONUSES,
                                numValue = bonusValueDouble
                            )
                        )
                    }

                    // The certificate line needs isApplied, isValid(), isPossibleToUse and a
                    // nonzero value. Its amount is capped at adjustedTotal, so a 1500 certificate
                    // on a 1200 total shows as 1200.
                    if (certificateInfo.isApplied && certificateInfo.isValid() && certificateInfo.isPossibleToUse && certificateInfo.value != 0) {
                        val value = certificateInfo.value.toDouble()
                        val certificateValueToDiscount =
                            if (value >= adjustedTotal) adjustedTotal else value
                        add(
                            DiscountLine(
                                type = DiscountLine.DiscountType.CERTIFICATE,
                                numValue = certificateValueToDiscount
                            )
                        )
                    }
                }


                // The first value is the undiscounted products cost. The second is the final total
                // after bonuses and the certificate, never below 0.
                val price = PriceBreakdown(purchaseCostWithoutDiscount, totalWithReducesDouble)

                // The server summary takes priority. Without a summary, the locally known
                // bonusesForOrder is used, with 0 when it is absent.
                val bonusCount: Int = if (orderSummary != null) {
                    orderSummary.totals.bonusesEarned.toInt()
                } else {
                    state.bonusesForOrder.asIntOrZero()
                }

                val check = CheckUiModel(
                    productCount = productCount,
                    products = basketItems,
                    purchase = purchaseProduct,
                    productWeight = productWeight,
                    delivery = totalDelivery,
                    promosLines = discount,
                    price = price,
                    bonusCount = bonusCount
                )

                // These flags are 0 or 1. The delivery flag needs both a valid selection and a
                // passed server check.
                val isDeliveryValid = if (deliveryMap != null && deliveryMap.isValid() && isDeliveryMapValid) 1 else 0
                val isPaymentValid = if (paymentMethod != null && paymentMethod.methodType != DeliveryMethod.UNKNOWN && isPaymentMethodValid) 1 else 0
                // A recipient counts only when present and its error is ErrorCode.NO_ERROR.
                val isRecipientValid = if (receiverData != null && receiverError == ErrorCode.NO_ERROR) 1 else 0

                // When not everything is valid, the first failing step is reported, in the order
                // delivery, payment, recipient.
                val isReadyToPay: CheckoutAction =
                    if (isDeliveryValid == 1 && isPaymentValid == 1 && isRecipientValid == 1) {
                        // isZero looks at the products cost alone, without delivery or reductions.
                        // The purchase button is hidden while a general or SBP error is present.
                        CheckoutAction.Ready(
                            isLoading = isActionLoading,
                            isOnline = methodType == DeliveryMethod.SBP,
                            isZero = purchaseCost == 0.0,
                            isVisiblePurchase = state.error == null && sbpError == null
                        )
                    } else when {
                        isDeliveryValid == 0 -> CheckoutAction.NoDelivery(isActionLoading)
                        isDeliveryValid == 1 && isPaymentValid == 0 -> CheckoutAction.NoPayment(
                            isActionLoading
                        )

                        isRecipientValid == 0 -> CheckoutAction.NoRecipient(isActionLoading)
                        else -> CheckoutAction.Ready(
                            isLoading = isActionLoading,
                            isOnline = methodType == DeliveryMethod.SBP,
                            isZero = purchaseCost == 0.0,
                            isVisiblePurchase = false
                        )
                    }


                // The action shows as loading also while switching from SBP to card.
                val isActionLoadingAndChanging = isActionLoading || state.isChangingFromSbpToCard

                CheckoutUiState(
                    delivery = delivery,
                    paymentMethod = currentPaymentMethod,
                    recipient = recipient,
                    recipientErrorMsg = receiverError,
                    certificate = certificateInfoRight,
                    check = check,
                    checkout = isReadyToPay,
                    progress = state.isFirstLoading,
                    isActionLoading = isActionLoadingAndChanging,
                    showProducts = state.isProductsBottomSheetOpen,
                    error = state.error
                )
            }

            3 -> (it as ProductCatalogStateful).bkId
            4 -> {
                // Branches 4, 5, 6 and the default only check the argument type and return Unit.
                it as Order
                Unit
            }
            5 -> {
                it as String
                Unit
            }
            6 -> {
                it as BasketProductState2
                Unit
            }
            7 -> {
                // Throws if data is null or of another type. Missing amounts become 0.
                val src = (it as ApiResponse<*>).data as ProductPersonalDto
                return PersonalDomain(
                    priceWithBonuses = src.priceWithBonuses.asIntOrZero(),
                    bonusesEarned = src.earnedBonus.asIntOrZero(),
                )
            }

            else -> {
                it as TextFieldValue
                Unit
            }
        }
    }
}
