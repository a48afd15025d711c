/*
 * Converts one input value into one output value, picking the conversion by the selector given at
 * construction. Selector 0 renders a map entry as a quoted-key pair, selectors 1 and 3 read one
 * property, and 4, 5, 6 and any other selector only cast the input and return Unit. Selector 2
 * turns a CheckoutState into a CheckoutUiState. It first derives the amounts (purchase cost,
 * delivery cost, bonus and certificate deductions), then builds the delivery summary, payment
 * option, certificate card, recipient, receipt and order button state from those amounts and from
 * the private isValid extension below.
 */
package app.checkout.mapping

import api.ApiResponse
import app.basket2.ProductCardBasketState
import app.checkout.model.CheckoutUiState
import app.checkout.state.CheckFailReason
import app.checkout.state.CheckResult
import checkout2.CheckoutState
import app.checkout3.DeliveryMethod
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PickupSelection
import app.delivery.DeliveryOption2
import catalog.PlatformAuthorDomain
import checkout.ui.CertificateInfoUi
import checkout.ui.CheckUiModel
import checkout.ui.CheckoutAction
import checkout.ui.DeliveryOption
import checkout.ui.DiscountLine
import checkout.ui.PaymentMethodOption
import checkout.ui.PriceBreakdown
import checkout.ui.RecipientDetails
import app.ui.extensions.formatPhone
import utils.orZero
import recipient.ErrorCode
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import suggestion.Order
import suggestion.PointOption
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The input is typed Any? so one class can serve every selector. Each branch casts `it` to the
 * type its selector expects, so a value of any other type throws ClassCastException.
 */
class CheckoutLambdaFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            0 -> {
                // The key must be a String or the cast throws. Neither the key nor the value is
                // escaped, and the value is written with its toString, so the entry "id" to 5
                // gives "id":5 and a String value x gives "id":x with no quotes.
                val (k, v) = it as Map.Entry<*, *>
                val key = k as String
                buildString {
                    append('"').append(key).append('"')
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
                // This flag decides every quantity, cost, weight and discount below: with a
                // preorder product they come from that single product, otherwise from the basket.
                val hasPurchaseProduct = state.hasPreorderProduct()
                val deliveryMap = state.getDeliveryInfo()
                val deliveryCheckFailed = state.selectedDeliveryCheckFail

                // With a preorder product this is discount price times quantity, so 450 and 2 give
                // 900.0. A missing quantity counts as 1 and a missing price as 0. Otherwise the
                // basket's paymentSummary string is parsed, and text that does not parse counts as
                // 0.
                val purchaseCost = if (hasPurchaseProduct) {
                    purchaseProduct?.discountPrice?.toDouble().orZero() * (purchaseProduct?.quantity ?: 1)
                } else {
                    basket.paymentSummary.toDoubleOrNull().orZero()
                }

                // Uses the same rule with the undiscounted price. It is used only as the first
                // amount of PriceBreakdown.
                val purchaseCostWithoutDiscount = if (hasPurchaseProduct) {
                    purchaseProduct?.normalPrice?.toDouble().orZero() * (purchaseProduct?.quantity ?: 1)
                } else {
                    basket.totalAmount.toDoubleOrNull().orZero()
                }

                // Bonuses are deducted only while applied. When they are not applied, or the
                // available amount is null, the deduction is 0.
                val bonusValue = (if (bonusUsed) bonusAvailable else null).orZero()

                // The certificate is deducted only when isApplied is set; an unapplied certificate
                // counts as 0 whatever its value.
                val certificateValue = (certificateInfo.takeIf { info -> info.isApplied }
                    ?.value).orZero()

                // Picks the delivery card from the kind of the selected delivery. For a selected
                // delivery, a failed check takes priority over the normal card, and an invalid
                // selection falls back to ZeroCostDelivery.
                val delivery: DeliveryOption = when (deliveryMap) {
                    // Nothing selected yet: restore the failed point of the last order, if any
                    null -> {
                        // Only a Failed result from the last order is used. A Checked result, or
                        // no last order at all, ends in ZeroCostDelivery.
                        val lastCheckFail = deliveryDetails?.checkResult as? CheckResult.Failed
                        when (lastCheckFail?.reason) {
                            // After an empty-address failure, a courier card is shown whatever
                            // kind the last point was. It carries that point's address, or an
                            // empty string when there is no point.
                            CheckFailReason.CourierEmptyAddress -> {
                                DeliveryOption.AddressDelivery.Courier(
                                    isPreorder = state.hasPreorderProduct(),
                                    address = when (val pointOption = deliveryDetails?.lastOrder?.order?.pointOption) {
                                        is PointOption.Courier -> pointOption.address
                                        is PointOption.Locker -> pointOption.address
                                        is PointOption.Pickup -> pointOption.address
                                        else -> null
                                    }.orEmpty()
                                )
                            }

                            // After a not-deliverable failure, the last point's kind picks the
                            // card: a Courier point gives a Courier card, a Pickup point gives a
                            // Mail card, and a Locker point gives a Pickup card carrying the
                            // locker type.
                            CheckFailReason.CourierNotDeliverable -> {
                                when (val pointOption = deliveryDetails?.lastOrder?.order?.pointOption) {
                                    is PointOption.Courier -> DeliveryOption.AddressDelivery.Courier(
                                        isPreorder = state.hasPreorderProduct(),
                                        address = pointOption.address
                                    )

                                    is PointOption.Pickup -> DeliveryOption.AddressDelivery.Mail(
                                        isPreorder = state.hasPreorderProduct(),
                                        address = pointOption.address
                                    )

                                    is PointOption.Locker -> DeliveryOption.AddressDelivery.Pickup(
                                        address = pointOption.address,
                                        isPreorder = state.hasPreorderProduct(),
                                        type = pointOption.type
                                    )

                                    else -> DeliveryOption.ZeroCostDelivery
                                }
                            }

                            else -> DeliveryOption.ZeroCostDelivery
                        }
                    }

                    is CourierDelivery -> {
                        // The failure recorded for the current selection is checked before the
                        // selection's own validity.
                        if (deliveryCheckFailed != null) {

                            when (deliveryCheckFailed.reason) {
                                // Both failure reasons show the current courier address, or an
                                // empty string when it is absent.
                                CheckFailReason.CourierNotDeliverable, CheckFailReason.CourierEmptyAddress -> {
                                    DeliveryOption.AddressDelivery.Courier(
                                        isPreorder = state.hasPreorderProduct(),
                                        address = deliveryMap.address?.fullAddress.orEmpty()
                                    )
                                }

                                else -> {
                                    DeliveryOption.ZeroCostDelivery
                                }
                            }
                        } else {
                            if (deliveryMap.isValid()) {
                                // Throws IllegalArgumentException if the address is null even
                                // though isValid passed.
                                val address = requireNotNull(deliveryMap.address?.fullAddress)
                                val date = deliveryMap.date
                                // A missing cost becomes 0 and a missing time interval becomes an
                                // empty string, so the card always has values to show.
                                val cost = deliveryMap.deliveryCost.orZero()
                                val timeInterval = deliveryMap.selectedTimeInterval?.time.orEmpty()
                                val comment = deliveryMap.comment
                                val apartment = deliveryMap.apartment

                                DeliveryOption.Courier(
                                    address = address,
                                    date = date,
                                    deliveryCost = cost,
                                    timeInterval = timeInterval,
                                    comment = comment,
                                    apartment = apartment,
                                    isPreorder = state.hasPreorderProduct()
                                )
                            } else {
                                DeliveryOption.ZeroCostDelivery
                            }
                        }
                    }

                    is CourierOption -> {


                        // For this kind, only CourierNotDeliverable gives an address card. If the
                        // address is missing there, requireNotNull throws
                        // IllegalArgumentException.
                        if (deliveryCheckFailed != null) {
                            when (deliveryCheckFailed.reason) {
                                CheckFailReason.CourierNotDeliverable -> {
                                    DeliveryOption.AddressDelivery.Mail(
                                        isPreorder = state.hasPreorderProduct(),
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

                                // The valid card carries the date, cost and apartment, but no time
                                // interval or comment, unlike the courier card.
                                DeliveryOption.RussianMail(
                                    address = address,
                                    date = date,
                                    deliveryCost = cost,
                                    apartment = apartment,
                                    isPreorder = state.hasPreorderProduct()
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
                                    // The `!!` throws NullPointerException when the failed pickup
                                    // selection has no point.
                                    val point = deliveryMap.point!!
                                    DeliveryOption.AddressDelivery.Pickup(
                                        address = point.address,
                                        isPreorder = state.hasPreorderProduct(),
                                        type = point.placeType
                                    )
                                }

                                else -> {
                                    DeliveryOption.ZeroCostDelivery
                                }
                            }
                        } else {
                            if (deliveryMap.isValid()) {
                                val point = requireNotNull(deliveryMap.point)
                                // The selection's logo is shown as the map pin, and the full list
                                // of points from the state goes with it.
                                val pointPin = deliveryMap.logo

                                DeliveryOption.Pickup(
                                    point = point,
                                    pointPin = pointPin,
                                    isPreorder = state.hasPreorderProduct(),
                                    points = state.points
                                )
                            } else {
                                DeliveryOption.ZeroCostDelivery
                            }
                        }
                    }
                }


                // When no payment type is chosen, the cost comes from the delivery card built
                // above. Once a type is chosen, it comes from the order summary, and is 0 if that
                // summary is missing. For example, no type and a courier card costing 300 gives
                // 300, while type CARD with no summary gives 0.
                val totalDelivery: Double =
                    (if (paymentMethod?.type == null) delivery.deliveryCost
                    else orderSummary?.orderAmounts?.delivery).orZero()

                // For example, a purchase cost of 900 plus 300 for delivery gives 1200.
                val totalForCheckout = purchaseCost + totalDelivery

                // The amount before any deductions, floored at zero. It caps the certificate
                // discount line and is passed as the certificate card's order sum.
                val adjustedTotal = if (totalForCheckout < 0.0) 0.0 else totalForCheckout
                // For example, 1200 minus 200 in bonuses minus a 1500 certificate is -500. It is
                // floored to 0 on the next line, which makes orderCostIsZero true.
                val totalRealDouble = totalForCheckout - bonusValue - certificateValue
                val totalWithReducesDouble = if (totalRealDouble < 0.0) 0.0 else totalRealDouble
                val orderCostIsZero = totalWithReducesDouble == 0.0

                // The order of these branches matters: delivery problems come first, then a free
                // order, then the chosen method, then the method of the last order.
                val currentPaymentMethod: PaymentMethodOption = when {
                    // A missing, invalid or unchecked delivery shows NoDelivery, even when the
                    // order would be free.
                    deliveryMap == null || !deliveryMap.isValid() || !isDeliveryMapValid -> PaymentMethodOption.NoDelivery(
                        bonusAvailable, bonusUsed
                    )

                    // A zero payable total shows Free regardless of any chosen payment method.
                    orderCostIsZero -> PaymentMethodOption.Free(
                        bonusAvailable, bonusUsed
                    )

                    // For a chosen method, its check flag picks between the ready card and the
                    // plain Selected card.
                    paymentMethod != null -> {
                        when (paymentMethod.type) {
                            DeliveryMethod.CASH -> if (isPaymentMethodValid) {
                                PaymentMethodOption.CashReady(bonusAvailable, bonusUsed)
                            } else PaymentMethodOption.Selected(
                                bonusAvailable,
                                bonusUsed,
                                PaymentMethodOption.Selected.Kind.CASH
                            )

                            DeliveryMethod.ONLINE, DeliveryMethod.CARD -> if (isPaymentMethodValid) PaymentMethodOption.CardReady(
                                bonusAvailable, bonusUsed, state.showChangedFromSbpToCard
                            ) else PaymentMethodOption.Selected(
                                bonusAvailable,
                                bonusUsed,
                                PaymentMethodOption.Selected.Kind.CARD
                            )

                            // An SBP choice that has not passed its check is shown as a Selected
                            // card of kind CARD.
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

                            else -> PaymentMethodOption.Unavailable(
                                bonusAvailable, bonusUsed
                            )
                        }
                    }

                    else -> when (val checkResult = deliveryDetails?.checkResult) {
                        is CheckResult.Checked -> when {
                            // With no method chosen, the last order's method is offered only if
                            // its check is Checked and was made for a delivery equal to the
                            // current one. The allowNewCard flag then picks between the ready card
                            // and the Selected card.
                            deliveryDetails != null && checkResult.deliveryInfo == deliveryMap -> when (deliveryDetails.lastOrderDetails?.type) {
                                DeliveryMethod.CASH -> if (deliveryDetails.paymentMethodCheckResult.allowNewCard) PaymentMethodOption.CashReady(
                                    bonusAvailable, bonusUsed
                                ) else PaymentMethodOption.Selected(
                                    bonusAvailable, bonusUsed, PaymentMethodOption.Selected.Kind.CASH
                                )

                                DeliveryMethod.ONLINE, DeliveryMethod.CARD -> if (deliveryDetails.paymentMethodCheckResult.allowNewCard) PaymentMethodOption.CardReady(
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

                                else -> PaymentMethodOption.Unavailable(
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

                // True only when a chosen method has a known type and has passed its check. It
                // becomes the certificate card's isPaymentMethodSelected.
                val canPurchase =
                    paymentMethod != null && paymentMethod.type != DeliveryMethod.UNKNOWN && isPaymentMethodValid

                // UNKNOWN when nothing is chosen. It is used only to set isOnline on the order
                // button, which is true just for SBP.
                val type = paymentMethod?.type ?: DeliveryMethod.UNKNOWN

                // True for any chosen type other than CASH, UNKNOWN included, and false when
                // nothing is chosen.
                val isOnline = paymentMethod != null && paymentMethod.type != DeliveryMethod.CASH

                // toInt drops the fraction, so 1199.99 becomes 1199.
                val totalForPurchase = adjustedTotal.toInt()

                // The payment option decides whether bonuses are allowed. That answer is passed to
                // the certificate card as isBonusesApplied.
                val isBonusAvailable = currentPaymentMethod.isBonusesAllowed()

                val isCertificateByOnline = isOnline


                val isCertificateAllowed = canPurchase

                // certSum is the certificate's full value, not capped to the order total the way
                // the discount line is.
                val certificateInfoRight = CertificateInfoUi(
                    certificate = certificateInfo.certNumber,
                    pinCode = certificateInfo.pinCode,
                    certSum = certificateInfo.value,
                    isApplied = certificateInfo.isApplied,
                    totalOrderSum = totalForPurchase,
                    isPaymentNotByCash = isCertificateByOnline,
                    isBonusesApplied = isBonusAvailable,
                    isPaymentMethodSelected = isCertificateAllowed,
                    isCertificatePaymentPossible = certificateInfo.isPossibleToUse
                )

                // A receiver is shown whenever receiver data exists, with any error attached. Only
                // missing data gives NoReceiver.
                val recipient = when (receiverData) {
                    null -> RecipientDetails.NoReceiver
                    else -> RecipientDetails.Receiver(
                        fullName = receiverData.getNormalizedFullName(),
                        phoneNumber = receiverData.phone.formatPhone(),
                        email = receiverData.email,
                        error = receiverError
                    )
                }

                // For a preorder product, a missing quantity counts as 0 here, while the cost
                // above counts it as 1.
                val productCount =
                    if (hasPurchaseProduct) (purchaseProduct?.quantity.orZero())
                    else basketItems.sumOf { i -> i.quantity }

                // Unit weight times quantity, so 0.5 and 2 give 1.0. A missing weight or quantity
                // gives 0.
                val productWeight = if (hasPurchaseProduct) (purchaseProduct?.weight?.toDouble().orZero() * purchaseProduct?.quantity?.toDouble().orZero())
                else basket.weight.toDouble()


                // Receipt lines are added in a fixed order: the product or promo discount, then
                // bonuses, then the certificate. Each line appears only when its amount is not
                // zero.
                val discount = buildList<DiscountLine> {
                    if (hasPurchaseProduct) {
                        // totalDiscount is evaluated twice, once for the positivity test and once
                        // for the value.
                        if (purchaseProduct?.totalDiscount().orZero() > 0) {
                            val productDiscount = purchaseProduct?.totalDiscount().orZero()
                            add(
                                DiscountLine(
                                    type = DiscountLine.DiscountType.DISCOUNT, numValue = productDiscount.toDouble()
                                )
                            )
                        }
                    } else {
                        // A basket discount that fails to parse, or is not positive, adds no line.
                        basket.discountAmount.toDoubleOrNull()?.let { promoDiscount ->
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
                    // The bonus line needs a non-null, non-zero available amount that is applied.
                    // It shows the whole available amount, not capped to the total.
                    if (bonusAvailable != null && bonusAvailable != 0 && bonusUsed) {
                        add(
                            DiscountLine(
                                type = DiscountLine.DiscountType.BONUSES,
                                numValue = bonusValueDouble
                            )
                        )
                    }

                    // The certificate line needs all four conditions. Its amount is capped at
                    // adjustedTotal, so a 1500 certificate on a 1200 total shows 1200.
                    if (certificateInfo.isApplied && certificateInfo.isValid && certificateInfo.isPossibleToUse && certificateInfo.value != 0) {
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


                // Pairs the undiscounted purchase cost with the final payable amount, after
                // delivery and deductions, floored at zero.
                val price = PriceBreakdown(purchaseCostWithoutDiscount, totalWithReducesDouble)

                // Uses the bonus earned from the order summary when a summary exists, otherwise
                // the state's own estimate. Both are truncated to Int.
                val bonusCount: Int = if (orderSummary != null) {
                    orderSummary.orderAmounts.earnedBonus.toInt()
                } else {
                    state.bonusesForOrder.toInt()
                }

                // deliveryPrice is the same totalDelivery that went into the total, so the receipt
                // and the total agree.
                val check = CheckUiModel(
                    totalProductCount = productCount,
                    basketItems = basketItems,
                    preorderProduct = purchaseProduct,
                    totalWeight = productWeight,
                    deliveryPrice = totalDelivery,
                    promos = discount,
                    totalSum = price,
                    bonusesForPurchase = bonusCount
                )

                // The delivery flag uses the same three conditions that select NoDelivery above,
                // so the button and the payment card agree about delivery.
                val isDeliveryValid = if (deliveryMap != null && deliveryMap.isValid() && isDeliveryMapValid) 1 else 0
                val isPaymentValid = if (paymentMethod != null && paymentMethod.type != DeliveryMethod.UNKNOWN && isPaymentMethodValid) 1 else 0
                // A recipient counts as valid only with data present and receiverError equal to
                // NO_ERROR.
                val isRecipientValid = if (receiverData != null && receiverError == ErrorCode.NO_ERROR) 1 else 0

                // Ready needs all three flags. isOnline is set only for SBP, and isZero looks at
                // purchaseCost alone, before delivery and deductions. The purchase control is
                // visible only while neither the state error nor the SBP error is set.
                val isReadyToPay: CheckoutAction =
                    if (isDeliveryValid == 1 && isPaymentValid == 1 && isRecipientValid == 1) {
                        CheckoutAction.Ready(
                            isLoading = isActionLoading,
                            isOnline = type == DeliveryMethod.SBP,
                            isZero = purchaseCost == 0.0,
                            isVisiblePurchase = state.error == null && sbpError == null
                        )
                    } else when {
                        // Otherwise the first failing step is reported, checked in the order
                        // delivery, payment, recipient.
                        isDeliveryValid == 0 -> CheckoutAction.NoDelivery(isActionLoading)
                        isDeliveryValid == 1 && isPaymentValid == 0 -> CheckoutAction.NoPayment(
                            isActionLoading
                        )

                        isRecipientValid == 0 -> CheckoutAction.NoRecipient(isActionLoading)
                        else -> CheckoutAction.Ready(
                            isLoading = isActionLoading,
                            isOnline = type == DeliveryMethod.SBP,
                            isZero = purchaseCost == 0.0,
                            isVisiblePurchase = false
                        )
                    }


                // The button also shows loading while the payment is switching from SBP to card,
                // not only during an action.
                val isActionLoadingAndChanging = isActionLoading || state.isChangingFromSbpToCard

                // receiverError is passed here on its own as well as inside the Receiver details.
                CheckoutUiState(
                    deliveryMethodSummary = delivery,
                    typeOfPayment = currentPaymentMethod,
                    receiverInfo = recipient,
                    receiverError = receiverError,
                    certificateInfo = certificateInfoRight,
                    check = check,
                    orderState = isReadyToPay,
                    firstLoading = state.isFirstLoading,
                    isActionLoading = isActionLoadingAndChanging,
                    isProductsBottomSheetOpen = state.isProductsBottomSheetOpen,
                    error = state.error
                )
            }

            3 -> (it as ProductCatalogStateful).bkId
            4 -> {
                // The cast is the only effect. An input of another type throws ClassCastException,
                // and the result is always Unit.
                it as Order
                Unit
            }
            5 -> {
                // The input must be a String or the cast throws. The result is Unit.
                it as String
                Unit
            }
            6 -> {
                // Checks only the class, since the type argument is a star projection. The result
                // is Unit.
                it as ProductCardBasketState<*>
                Unit
            }
            else -> {
                // Every selector outside 0 to 6 lands here, so each such selector needs a
                // TextFieldValue input.
                it as TextFieldValue
                Unit
            }
        }
    }
}

/** Whether the chosen delivery can be ordered; each kind answers with its own isValid. */
private fun DeliveryOption2.isValid(): Boolean = when (this) {
    is CourierDelivery -> isValid()
    is CourierOption -> isValid()
    is PickupSelection -> isValid()
}
