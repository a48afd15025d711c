package app.checkout.rx

import app.analytics.AnalyticsTracker
import basket.interactor.BasketInteractor
import app.certificate.CertificateInfo
import app.checkout.state.CheckResult
import app.checkout.state.CheckoutSource
import app.checkout.state.CheckFailReason
import app.dispatch.CheckoutPresenter
import checkout2.CheckoutAction
import checkout2.CheckoutEffect
import checkout2.CheckoutState
import checkoutstate.CheckoutData
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PickupSelection
import app.errors.GenericError
import fieldvalidation.validateEmail
import fieldvalidation.validateName
import fieldvalidation.validatePhone
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import order.CourierDeliveryRequest
import order.CourierOptionRequest
import order.PickupRequest
import app.checkout3.DeliveryMethod
import app.checkout3.PaymentMethodDomain
import recipient.ReceiverInfo
import recipient.ErrorCode
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType
import rxutils.applyObservableSchedulers
import rxutils.applySchedulers
import summary.CheckoutStage
import summary.CheckoutSummary
import summary.CourierSummaryParams
import summary.EmptySummaryParams
import summary.MailSummaryParams
import summary.PickupSummaryParams
import summary.PreviewSummaryParams
import app.user.UserSessionRepository
import validator.OrderValidator
import voucher.VoucherInfo

/**
 * Each action is turned into a stream of effects. Most branches turn stream errors into
 * ErrorOccurred, so a failed request ends the stream with an effect rather than an error.
 */
class CheckoutActor(
    val dependencies: CheckoutPresenter,
    private val userDataSource: BasketInteractor,
    private val userInteractor: UserSessionRepository,
    private val appAnalyticsManager: AnalyticsTracker,
    private val validationContext: OrderValidator
) : (CheckoutState, CheckoutAction) -> Observable<CheckoutEffect> {

    // Set while a card payment request started from InitCheckout is running.
    private var paymentPending = false

    /**
     * A cold single-item stream, so the same instance can be returned and resubscribed on every
     * fallback.
     */
    private val initialEffects: Observable<CheckoutEffect> =
        Observable.just(CheckoutEffect.ShowError(GenericError.UNKNOWN))

    // A receiver with no filled-in field counts as absent.
    private fun ReceiverInfo.nullIfBlank(): ReceiverInfo? =
        if (fullName.isEmpty() &&
            phone.isEmpty() &&
            email.isEmpty()
        )
            null
        else this

    /**
     * Only the first CARD method is used. Without one, a generic error is emitted. Progress comes
     * first, then the web view with the summary. The card method is saved only when the summary
     * succeeds.
     */
    private fun paymentEffects(
        checkoutData: CheckoutData
    ): Observable<CheckoutEffect> {
        val cardType = DeliveryMethod.CARD
        return checkoutData
            .paymentMethods
            .find {
                it.type == cardType
            }?.let { cardMethod ->
                requestSummary(
                    bonusAmount = cardMethod.id.toIntOrNull() ?: 31,
                    withBonus = checkoutData.useBonuses,
                    withCertificate = checkoutData.certificate.isApplied
                )
                    .applySchedulers()
                    .doOnSuccess {
                        dependencies.checkoutStateManager.setPaymentMethod(cardMethod)
                    }
                    .toObservable()
                    .map { summary ->
                        CheckoutEffect.PassToPaymentWebView(summary) as CheckoutEffect
                    }.startWith(CheckoutEffect.ShowPaymentProgress())
                    .onErrorReturn { error ->
                        CheckoutEffect.ErrorOccurred(error)
                    }
            }
            ?: Observable.just(CheckoutEffect.ShowError(GenericError.UNKNOWN))
    }

    /**
     * A contact from stored user preferences takes precedence over the receiver in checkout state.
     * With no delivery the Single fails with UNKNOWN. On success the summary is stored together
     * with bonusAmount.
     */
    private fun requestSummary(
        bonusAmount: Int,
        withBonus: Boolean,
        withCertificate: Boolean
    ): Single<CheckoutSummary> {
        val checkoutData = dependencies.checkoutStateManager.state
        val delivery = checkoutData.delivery()
        val receiverInfo = userInteractor.userPreferencesProvider.get()?.toContact()
            ?: checkoutData.receiverInfo
        // A null pointsToSpend is passed as a null amount.
        val bonusInfo = PreviewSummaryParams.Bonuses(checkoutData.pointsToSpend?.toDouble(), withBonus)
        val certificateInfo = PreviewSummaryParams.Certificate(
            isApplied = withCertificate,
            certNumber = checkoutData.certificate.certNumber,
            pinCode = checkoutData.certificate.pinCode
        )
        val summary = when (delivery) {
            is CourierDelivery -> {
                dependencies.loadPaymentOptions(
                    CourierSummaryParams(
                        location = CheckoutStage.PREVIEW,
                        delivery = delivery,
                        userData = receiverInfo,
                        bonusPoints = bonusAmount,
                        loyaltyInfo = bonusInfo,
                        certificatePaymentInfo = certificateInfo
                    )
                )
            }

            is CourierOption -> {
                dependencies.loadPaymentOptions(
                    MailSummaryParams(
                        location = CheckoutStage.PREVIEW,
                        delivery = delivery,
                        userData = receiverInfo,
                        bonusPoints = bonusAmount,
                        loyaltyInfo = bonusInfo,
                        certificatePaymentInfo = certificateInfo
                    )
                )
            }

            is PickupSelection -> {
                dependencies.loadPaymentOptions(
                    PickupSummaryParams(
                        delivery = delivery,
                        userData = receiverInfo,
                        bonusPoints = bonusAmount,
                        loyaltyInfo = bonusInfo,
                        certificatePaymentInfo = certificateInfo
                    )
                )
            }

            null -> return Single.error(GenericError.UNKNOWN)
        }
        return summary
            .applySchedulers()
            .doOnSuccess { checkoutSummary ->
                dependencies.checkoutStateManager.setSummary(checkoutSummary, bonusAmount)
            }
    }

    /**
     * forceRefresh is passed as the certificate flag, and bonuses are always off here. The
     * certificate is stored only after the summary succeeds.
     */
    private fun loadPreview(
        forceRefresh: Boolean,
        certificateInfo: CertificateInfo,
        bonusAmount: Int
    ): Observable<CheckoutEffect> =
        requestSummary(bonusAmount, false, forceRefresh)
            .applySchedulers()
            .doOnSuccess {
                dependencies.checkoutStateManager.setCertificate(certificateInfo, forceRefresh)
            }
            .toObservable()
            .map {
                CheckoutEffect.SetCheckoutLoading(false) as CheckoutEffect
            }

    override fun invoke(state: CheckoutState, wish: CheckoutAction): Observable<CheckoutEffect> {
        val dispatcher = dependencies.cartSource
        val repo = dependencies.checkoutStateManager
        return when (wish) {
            is CheckoutAction.SelectPreorderProduct -> {
                val product = wish.product
                // The action is refused only when preferences exist and the blocked flag is true.
                // With no preferences, checkout proceeds.
                if (userInteractor.userPreferencesProvider.get()
                        ?.isCheckoutBlocked == true
                ) {
                    val error = GenericError.UNKNOWN
                    Observable.just<CheckoutEffect>(CheckoutEffect.ShowError(error))
                } else {
                    if (product != null) {
                        dependencies.setPreorderProduct(product)
                    }
                    val checkoutData = repo.state
                    val receiverInfo = checkoutData.receiverInfo.nullIfBlank()
                    val delivery = checkoutData.delivery()
                    val paymentMethod = checkoutData.paymentMethod
                    val check: Single<CheckResult> = when (delivery) {
                        is CourierDelivery -> {
                            val address = delivery.address
                            if (address != null) dependencies.courierDeliveryOptions(
                                city = delivery.city,
                                address = address.fullAddress,
                                region = delivery.region,
                                district = delivery.district,
                                pointType = delivery.type,
                                stage = delivery.extra
                            ) else Single.just(CheckResult.Failed(CheckFailReason.NOT_ENOUGH_INFO_TO_VALIDATE))
                        }

                        is CourierOption -> {
                            val address = delivery.address
                            if (address != null) dependencies.courierTimeSlots(
                                city = delivery.city,
                                address = address.fullAddress,
                                type = delivery.type
                            ) else Single.just(CheckResult.Failed(CheckFailReason.NOT_ENOUGH_INFO_TO_VALIDATE))
                        }

                        is PickupSelection -> {
                            val point = delivery.point
                            val ordinal = point.type.ordinal
                            // Point type ordinals 3, 4 and 5 map to STORE and every other ordinal
                            // to PICKUP_POINT. Reordering that enum changes this mapping.
                            val pickupType =
                                if (ordinal != 3 && ordinal != 4 && ordinal != 5) PickupType.PICKUP_POINT
                                else PickupType.STORE
                            dependencies.pickupPointOptions(
                                pointType = pickupType,
                                city = point.city,
                                house = point.house,
                                street = point.street,
                                stage = delivery.extra
                            )
                        }

                        null -> Single.just(CheckResult.Failed(CheckFailReason.NOT_ENOUGH_INFO_TO_VALIDATE))
                    }
                    // The summary is requested only after the delivery check succeeds. Its value
                    // is dropped and the check result is passed on, so a Failed check still stores
                    // a fresh summary.
                    val validation = check.flatMap { result ->
                        requestSummary(paymentMethod?.id?.toIntOrNull() ?: 31, false, false)
                            .map { result }
                    }.toObservable()
                        .applyObservableSchedulers()
                    // With no receiver filled in, the user's contact is used. A user without a
                    // contact, or a failed fetch, yields an empty ReceiverInfo, so this source
                    // never fails the zip.
                    val addressEffect = if (receiverInfo == null) {
                        userInteractor.getUserInfo()
                            .toObservable()
                            .map { user -> user.toContact() ?: ReceiverInfo("", "", "") }
                            .applyObservableSchedulers()
                            .onErrorReturn { ReceiverInfo("", "", "") }
                    } else {
                        Observable.just(receiverInfo)
                    }
                    val methods = dependencies.loadPaymentOptions(EmptySummaryParams())
                        .toObservable()
                        .applyObservableSchedulers()
                    val basketEffect = userDataSource.refreshBasket()
                        .map { true }
                        .toObservable()
                        .applyObservableSchedulers()
                    val preorderProduct = repo.state.preorderProduct
                    val points = if (preorderProduct != null) {
                        dependencies.pointsStorage.loadPoints(
                            CheckoutSource.Preorder(
                                preorderProduct = preorderProduct,
                                location = dependencies.locationStorage.getLocation()
                            )
                        )
                    } else {
                        dispatcher.getBasket().flatMap { basket ->
                            dependencies.pointsStorage.loadPoints(CheckoutSource.Basket(basket))
                        }
                    }
                    // A failed points load becomes an empty list, so it never fails the zip.
                    val orders = points
                        .flatMap { loaded -> Single.just(loaded) }
                        .onErrorReturn { emptyList() }
                        .toObservable()
                        .applyObservableSchedulers()
                    // zip waits for one item from every source. Each source comes from a Single,
                    // so it fires once. addressEffect and orders never fail. A failed basket
                    // refresh, method load or validation fails the whole zip, which then ends in
                    // ErrorOccurred. The analytics call runs only if all five succeed.
                    Observable.zip(
                        basketEffect,
                        addressEffect,
                        methods,
                        orders,
                        validation
                    ) { _, receiver, _, _, validationResult ->
                        appAnalyticsManager.onCheckoutStarted(product, receiver)
                        validationResult
                    }.flatMap { validationResult ->
                        if (validationResult is CheckResult.Failed) {
                            Observable.just<CheckoutEffect>(CheckoutEffect.ShowError(GenericError.UNKNOWN))
                        } else {
                            Observable.empty()
                        }
                    }
                        .startWith(CheckoutEffect.ResetCheckout)
                        .onErrorReturn { error ->
                            CheckoutEffect.ErrorOccurred(error)
                        }
                }
            }

            is CheckoutAction.SetCheckoutActionLoading -> {
                Observable.just(CheckoutEffect.SetActionLoading(wish.isLoading))
            }

            is CheckoutAction.InitCheckout -> {
                val checkoutGlobalState = wish.checkoutGlobalState
                val receiverInfo = checkoutGlobalState.receiverInfo.nullIfBlank()
                val index = state.paymentMethod?.type
                val method = checkoutGlobalState.paymentMethod?.type
                // The snackbar shows whenever the incoming method type differs from the current
                // one, including when only one of them is null.
                val sbpSheetFragmentEffect =
                    if (index != method) Observable.just<CheckoutEffect>(CheckoutEffect.ShowSbpToCardSnackbar)
                    else Observable.empty()
                // Only a filled-in receiver is validated. If the father's name is missing, that
                // result wins even when phone or email are also wrong.
                val receiverInfoValidateResult = if (receiverInfo != null) {
                    val mailDelivery = repo.state.delivery() as? CourierOption
                    // Name validation depends on whether the current delivery is a CourierOption
                    // that passes isValid.
                    val isMailDeliveryValid = mailDelivery != null && mailDelivery.isValid()
                    val nameError = validateName(validationContext, receiverInfo.fullName, isMailDeliveryValid)
                    val phoneError = validatePhone(validationContext, receiverInfo.phone)
                    val emailError = validateEmail(validationContext, receiverInfo.email)
                    if (nameError == NameCheckError.NO_ERROR &&
                        phoneError == PhoneError.NO_ERROR &&
                        emailError == EmailError.NO_ERROR
                    ) ErrorCode.NO_ERROR
                    else if (nameError == NameCheckError.FATHERS_NAME_IS_MISSING) ErrorCode.FATHERS_NAME_IS_MISSING
                    else ErrorCode.INCORRECT_DATA
                } else {
                    ErrorCode.NO_ERROR
                }

                val updateInitAction = CheckoutEffect.UpdateCheckoutState(
                    receiverInfo = receiverInfo,
                    check = receiverInfoValidateResult,
                    cart = checkoutGlobalState.summary,
                    paymentMethod = checkoutGlobalState.paymentMethod,
                    deliveryMethodInfo = checkoutGlobalState.deliveryMethodInfo,
                    courierDelivery = checkoutGlobalState.courierDelivery,
                    mailDelivery = checkoutGlobalState.mailDelivery,
                    approximateTimeCourier = (checkoutGlobalState.pickupType)?.let {
                        when (it) {
                            PickupType.STORE -> checkoutGlobalState.storeSelection
                            PickupType.PICKUP_POINT -> checkoutGlobalState.pickupPointSelection
                        }
                    },
                    useBonuses = checkoutGlobalState.useBonuses,
                    lastOrder = checkoutGlobalState.lastOrder,
                    sbpError = checkoutGlobalState.sbpError,
                    saveCard = checkoutGlobalState.saveCard,
                    certificate = checkoutGlobalState.certificate,
                    isVoucherApplied = checkoutGlobalState.voucherInfo(),
                    points = checkoutGlobalState.points
                )

                // This flag stops a second InitCheckout from starting another card payment chain
                // while one is running. It is set when the stream is built, not when it is
                // subscribed to. doFinally clears it on completion, error or disposal.
                val toFetch: Observable<CheckoutEffect> = if (paymentPending) {
                    Observable.empty()
                } else {
                    // The card payment request starts only when the voucher state is
                    // SUM_LESS_THAN_11 and a CARD method is on offer. Otherwise this action only
                    // updates state.
                    if (checkoutGlobalState.voucherInfo() == VoucherInfo.SUM_LESS_THAN_11) {
                        val paymentMethods = checkoutGlobalState.paymentMethods
                            .map {
                                it.type
                            }
                            .contains(DeliveryMethod.CARD)
                        if (paymentMethods) {
                            paymentPending = true
                            paymentEffects(checkoutGlobalState).doFinally {
                                paymentPending = false
                            }
                        } else {
                            Observable.empty()
                        }
                    } else {
                        Observable.empty()
                    }
                }
                // The just sources emit in order when subscribed. The snackbar and the
                // ShowPaymentProgress that starts paymentEffects therefore come before
                // UpdateCheckoutState, and the summary result arrives later.
                Observable.merge(
                    sbpSheetFragmentEffect,
                    toFetch,
                    Observable.just<CheckoutEffect>(updateInitAction)
                )
            }

            is CheckoutAction.ResetState -> {
                val checkoutData = repo.state
                val receiverInfo = checkoutData.receiverInfo.nullIfBlank()
                // ResetState needs a receiver, a payment method and a delivery. If any is missing,
                // initialEffects is returned instead.
                receiverInfo?.let { receiver ->
                    val card = checkoutData.paymentMethod ?: return@let null
                    val delivery = checkoutData.delivery() ?: return@let null
                    val pointsToSpend = checkoutData.pointsToSpend
                    val withBonus = checkoutData.useBonuses
                    val certificate = checkoutData.certificate
                    val info =
                        if (certificate.isApplied) certificate
                        else
                            null
                    val singleObservable = when (delivery) {
                        is CourierDelivery -> dependencies.loadDeliveryDetails(
                            stage = CourierDeliveryRequest(
                                stage = delivery,
                                receiverInfo = receiver,
                                paymentMethod = card,
                                bonuses = if (withBonus) pointsToSpend else null,
                                withBonus = withBonus,
                                certificate = info
                            )
                        )

                        is CourierOption -> dependencies.loadDeliveryDetails(
                            stage = CourierOptionRequest(
                                stage = delivery,
                                receiverInfo = receiver,
                                paymentMethod = card,
                                bonuses = if (withBonus) pointsToSpend else null,
                                withBonus = withBonus,
                                certificate = info
                            )
                        )

                        is PickupSelection -> {
                            val pickupRequest = PickupRequest(
                                stage = delivery,
                                receiverInfo = receiver,
                                paymentMethod = card,
                                bonuses = if (withBonus) pointsToSpend else null,
                                withBonus = withBonus,
                                certificate = info
                            )
                            // For points with delivery, the basket is loaded first only to
                            // sequence the request. Its value is ignored, and a basket error fails
                            // the order request.
                            if (delivery.point.hasDelivery)
                                dispatcher
                                    .getBasket()
                                    .flatMap {
                                        dependencies.loadDeliveryDetails(pickupRequest)
                                    }
                            else {
                                dependencies.loadDeliveryDetails(pickupRequest)
                            }
                        }
                    }
                    // onErrorReturn turns errors into completion, so clearPreorderProduct runs
                    // after either ShowOrder or ErrorOccurred. It is skipped only if the stream is
                    // disposed before completing.
                    singleObservable
                        .applySchedulers()
                        .doOnSuccess { order ->
                            appAnalyticsManager.onStageCheckout(checkoutData, order)
                        }
                        .map { order ->
                            CheckoutEffect.ShowOrder(order) as CheckoutEffect
                        }
                        .onErrorReturn { error ->
                            CheckoutEffect.ErrorOccurred(error)
                        }
                        .toObservable()
                        .doOnComplete {
                            dependencies.clearPreorderProduct()
                        }
                        .startWith(CheckoutEffect.ShowProgress)
                }
                    ?: run {
                        initialEffects
                    }
            }

            is CheckoutAction.SetBonusApplied -> {
                val isApplied = wish.isApplied
                val card = repo.state.paymentMethod
                // Bonuses are saved only after the summary succeeds. On failure the stored flag is
                // unchanged and ErrorOccurred follows the loading effects.
                requestSummary(
                    bonusAmount = card?.id?.toIntOrNull() ?: 31,
                    withBonus = isApplied,
                    withCertificate = false
                )
                    .applySchedulers()
                    .doOnSuccess {
                        dependencies.checkoutStateManager.setUseBonuses(isApplied)
                    }
                    .toObservable()
                    .map {
                        CheckoutEffect.SetCheckoutLoading(isApplied) as CheckoutEffect
                    }.startWith(
                        listOf(
                            CheckoutEffect.SetCheckoutLoading(isApplied),
                            CheckoutEffect.ShowProgress
                        )
                    )
                    .onErrorReturn { error ->
                        CheckoutEffect.ErrorOccurred(error)
                    }
            }

            is CheckoutAction.SetShowChangedFromSbp -> {
                val visible = wish.isVisible
                val checkoutData = repo.state
                val card = checkoutData.paymentMethod
                val bonusAmount = card?.id?.toIntOrNull() ?: 31
                val certificate = checkoutData.certificate
                // SetCertificateApplied(visible) is emitted before the request. On error it is
                // reverted with !visible, then the error is reported.
                loadPreview(visible, certificate, bonusAmount)
                    .startWith(
                        listOf(
                            CheckoutEffect.SetCertificateApplied(visible),
                            CheckoutEffect.ShowProgress
                        )
                    )
                    .onErrorResumeNext(
                        Function<Throwable, Observable<CheckoutEffect>> { error ->
                            Observable.just(
                                CheckoutEffect.SetCertificateApplied(!visible),
                                CheckoutEffect.ErrorOccurred(error)
                            )
                        }
                    )
            }
        }
    }
}
