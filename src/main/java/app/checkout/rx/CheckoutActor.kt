/*
 * Turns each checkout action into a stream of effects for the checkout screen, with the current
 * screen state as input. Every branch reads the shared checkout data held by
 * dependencies.checkoutStateManager, builds Rx chains over presenter, basket and user-session
 * calls, and maps their results into CheckoutEffect values. Most failures become ShowError effects
 * instead of ending the stream with an error. requestSummary is the shared pricing step used by
 * most branches, and it writes the new summary back to the state manager. paymentPending is
 * mutable state shared across calls: it stops InitCheckout from starting a second card-payment
 * request while one is running.
 */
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
import app.checkout.model.CheckoutState as CheckoutData
import app.checkout.state.LastOrderDomain
import app.checkout.state.LastOrderInfo
import app.checkout2.PaymentRequest
import app.checkout2.PaymentRequestSecondary
import app.checkout2.PaymentRequestTertiary
import app.delivery.DeliveryType
import basketmodel.BasketData
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PickupSelection
import app.errors.GenericError
import app.errors.ParsedError
import fieldvalidation.validateEmail
import rules.validateFullName as validateName
import fieldvalidation.validatePhone
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import app.checkout3.DeliveryMethod
import app.checkout3.PaymentMethodDomain
import recipient.ReceiverInfo
import recipient.ErrorCode
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType
import rxutils.applySchedulers as applyObservableSchedulers
import rxutils.applySchedulers
import summary.CheckoutStage
import checkout.CheckoutSummary
import summary.CourierSummaryParams
import summary.EmptySummaryParams
import summary.MailSummaryParams
import summary.PickupSummaryParams
import summary.PreviewSummaryParams
import app.user.UserSessionRepository
import validation.OrderValidator
import voucher.VoucherInfo

/**
 * Invoked as a function with the current state and an action. The returned Observable carries the
 * effects for that one action. Side effects on the state manager happen inside the chains, so they
 * run only when the result is subscribed.
 */
class CheckoutActor(
    val dependencies: CheckoutPresenter,
    private val userDataSource: BasketInteractor,
    private val userInteractor: UserSessionRepository,
    private val appAnalyticsManager: AnalyticsTracker,
    private val validationContext: OrderValidator
) : (CheckoutState, CheckoutAction) -> Observable<CheckoutEffect> {

    // Set while a card payment request started from InitCheckout is running.
    var paymentPending = false

    /**
     * Returned by ResetState when the receiver, the payment method or the delivery is missing.
     * That reset gets only this one ShowError(UNKNOWN) and no progress effect.
     */
    private val initialEffects: Observable<CheckoutEffect> =
        Observable.just(CheckoutEffect.ShowError(GenericError.UNKNOWN))

    // A receiver with no filled-in field counts as absent.
    private fun ReceiverInfo.nullIfBlank(): ReceiverInfo? =
        if (fullName.isEmpty() &&
            phone.isEmpty() &&
            email.isEmpty()
        )
            /**
             * All three fields must be empty for the receiver to count as absent. A receiver with
             * only a phone filled in is kept and goes on to validation or order requests.
             */
            null
        else this

    /**
     * Finds the card method in the given checkout data, prices the order with it, and stores it as
     * the payment method only if pricing succeeds. Subscribers first get ShowProgress(true), then
     * ShowSbpToCardChangeSnackbar on success or ShowError on failure. With no card method there is
     * no request, only ShowError(UNKNOWN).
     */
    private fun paymentEffects(
        checkoutData: CheckoutData
    ): Observable<CheckoutEffect> {
        val cardType = DeliveryMethod.CARD
        return checkoutData
            .paymentMethods
            .find {
                // find takes the first method whose type is CARD, if several match.
                it.type == cardType
            }?.let { cardMethod ->
                requestSummary(
                    bonusAmount = cardMethod.id.toIntOrNull() ?: 31,
                    withBonus = checkoutData.useBonuses,
                    withCertificate = checkoutData.certificate.isApplied
                )
                    .applySchedulers()
                    .doOnSuccess {
                        // Runs only after the summary arrives, so a failed request leaves the
                        // previously chosen payment method in place.
                        dependencies.checkoutStateManager.setPaymentMethod(cardMethod)
                    }
                    .toObservable()
                    .map { summary ->
                        CheckoutEffect.ShowSbpToCardChangeSnackbar as CheckoutEffect
                    }.startWith(CheckoutEffect.ShowProgress(true))
                    .onErrorReturn { error ->
                        CheckoutEffect.ShowError(error as? ParsedError ?: GenericError.UNKNOWN)
                    }
            }
            ?: Observable.just(CheckoutEffect.ShowError(GenericError.UNKNOWN))
    }

    /**
     * A contact from stored user preferences takes precedence over the receiver in checkout state.
     * With no delivery the Single fails with UNKNOWN. On success the summary is stored together
     * (bonusAmount is the payment system it was asked for).
     */
    private fun requestSummary(
        bonusAmount: Int,
        withBonus: Boolean,
        withCertificate: Boolean
    ): Single<CheckoutSummary> {
        // State is read when requestSummary is called, not when the Single is subscribed. Callers
        // that need fresh data call it inside a flatMap.
        val checkoutData = dependencies.checkoutStateManager.state
        val delivery = checkoutData.delivery()
        // The stored user's contact replaces checkoutData.receiverInfo whenever the preferences
        // provider returns one that maps to a contact.
        val receiverInfo = userInteractor.userPreferencesProvider.getUserInfo()?.toContact()
            ?: checkoutData.receiverInfo
        // A null pointsToSpend stays null as a Double. The withBonus flag travels beside it
        // unchanged.
        val bonusInfo = PreviewSummaryParams.Bonuses(checkoutData.pointsToSpend?.toDouble(), withBonus)
        val certificateInfo = PreviewSummaryParams.Certificate(
            isApplied = withCertificate,
            certNumber = checkoutData.certificate.certNumber,
            pinCode = checkoutData.certificate.pinCode
        )
        // Each delivery kind gets its own parameter type for the same loadPaymentOptions call.
        // Courier and mail parameters carry CheckoutStage.PREVIEW, while pickup parameters pass no
        // location.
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

            // With no delivery chosen, the method returns at once and no parameters are built.
            null -> return Single.error(GenericError.UNKNOWN)
        }
        // The summary is stored only on success. A failure leaves the previously stored summary
        // untouched.
        return summary
            .applySchedulers()
            .doOnSuccess { checkoutSummary ->
                dependencies.checkoutStateManager.setSummary(checkoutSummary)
            }
    }

    /**
     * Prices the order without bonuses, passing forceRefresh as the certificate flag. On success
     * it stores the certificate with the same flag and emits SetCheckoutLoading(forceRefresh). It
     * has no error handling of its own, so its caller must map failures.
     */
    private fun loadPreview(
        forceRefresh: Boolean,
        certificateInfo: CertificateInfo,
        bonusAmount: Int
    ): Observable<CheckoutEffect> =
        requestSummary(bonusAmount, false, forceRefresh)
            .applySchedulers()
            .doOnSuccess {
                // Runs after requestSummary has already stored the new summary, so the certificate
                // is saved second.
                dependencies.checkoutStateManager.setCertificate(certificateInfo, forceRefresh)
            }
            .toObservable()
            .map {
                CheckoutEffect.SetCheckoutLoading(forceRefresh) as CheckoutEffect
            }

    /**
     * dispatcher and repo are short aliases used by several branches. The when covers each action
     * type and produces one Observable per call.
     */
    override fun invoke(state: CheckoutState, wish: CheckoutAction): Observable<CheckoutEffect> {
        val dispatcher = dependencies.cartSource
        val repo = dependencies.checkoutStateManager
        return when (wish) {
            is CheckoutAction.SelectPreorderProduct -> {
                val product = wish.product
                // A blocked user gets one ShowError and none of the loads below start.
                if (userInteractor.userPreferencesProvider.getUserInfo()
                        ?.isCheckoutBlocked == true
                ) {
                    val error = GenericError.UNKNOWN
                    Observable.just<CheckoutEffect>(CheckoutEffect.ShowError(error))
                } else {
                    if (product != null) {
                        // Stored before repo.state is read below, so the preorderProduct read
                        // later sees it. A null product keeps whatever preorder product was
                        // already stored.
                        dependencies.setPreorderProduct(product)
                    }
                    val checkoutData = repo.state
                    val receiverInfo = checkoutData.receiverInfo.nullIfBlank()
                    val delivery = checkoutData.delivery()
                    val paymentMethod = checkoutData.paymentMethod
                    // Each delivery kind can be checked only when its location is set: an address
                    // for courier and mail, a point for pickup. Otherwise, or with no delivery,
                    // the check fails with NOT_ENOUGH_INFO_TO_VALIDATE without any request.
                    val check: Single<CheckResult> = when (delivery) {
                        is CourierDelivery -> {
                            val address = delivery.address
                            if (address != null) dependencies.checkDelivery(
                                delivery, DeliveryType.COURIER, delivery.deliveryMethodId
                            ) else Single.just(CheckResult.Failed(CheckFailReason.NOT_ENOUGH_INFO_TO_VALIDATE))
                        }

                        is CourierOption -> {
                            val address = delivery.address
                            if (address != null) dependencies.checkDelivery(
                                delivery, DeliveryType.MAIL, delivery.tariffId
                            ) else Single.just(CheckResult.Failed(CheckFailReason.NOT_ENOUGH_INFO_TO_VALIDATE))
                        }

                        is PickupSelection -> {
                            val point = delivery.point
                            if (point != null) dependencies.checkDelivery(
                                delivery, DeliveryType.PICKUP, delivery.tariffId
                            ) else Single.just(CheckResult.Failed(CheckFailReason.NOT_ENOUGH_INFO_TO_VALIDATE))
                        }

                        null -> Single.just(CheckResult.Failed(CheckFailReason.NOT_ENOUGH_INFO_TO_VALIDATE))
                    }
                    // The summary is requested only after the delivery check succeeds. Its value
                    // is dropped and the check result is passed on, so a Failed check still stores
                    // a fresh summary.
                    // With no delivery chosen yet there is nothing to price, and the check result passes on alone.
                    val validation = check.flatMap { result ->
                        if (delivery == null) Single.just(result) else requestSummary(paymentMethod?.id?.toIntOrNull() ?: 31, false, false)
                            .map { result }
                    }.flatMap { result -> PaymentMethodCheckFunction(paymentMethod, this).invoke(result) }
                        .toObservable()
                        .applyObservableSchedulers()
                    // With a blank receiver, the session user's contact is loaded instead. A
                    // missing contact or a failed load yields an all-empty ReceiverInfo, so this
                    // source never fails the zip.
                    val addressEffect = if (receiverInfo == null) {
                        userInteractor.getUserInfo()
                            .toObservable()
                            .map { user -> user.toContact() ?: ReceiverInfo("", "", "") }
                            .applyObservableSchedulers()
                            .onErrorReturn { ReceiverInfo("", "", "") }
                    } else {
                        Observable.just(receiverInfo)
                    }
                    // Payment options loaded with empty parameters. This is the value that reaches
                    // the combiner as summary.
                    val methods = dependencies.loadPaymentOptions(EmptySummaryParams())
                        .toObservable()
                        .applyObservableSchedulers()
                    // Only the content of the loaded basket state is passed on. Unlike the
                    // receiver and last-order sources, a failure here ends the zip in an error.
                    val basketEffect = userDataSource.loadBasketState()
                        .map { (it as BasketData).content }
                        .toObservable()
                        .applyObservableSchedulers()
                    val preorderProduct = repo.state.preorderProduct
                    // The last order is looked up by the preorder product in the selected city
                    // when one is stored. Otherwise the basket from the cart source is used,
                    // passed on as a String.
                    val points = if (preorderProduct != null) {
                        dependencies.repository.getLastOrder(
                            CheckoutSource.Preorder(
                                preorderProduct = preorderProduct,
                                location = dependencies.locationStorage.getSelectedCity()
                            )
                        )
                    } else {
                        dispatcher.basketSingle().flatMap { basket ->
                            dependencies.repository.getLastOrder(CheckoutSource.Basket(basket as String, dependencies.locationStorage.getSelectedCity()))
                        }
                    }
                    // A failed last-order load becomes an empty one, so it never fails the zip.
                    val orders = points
                        .map { loaded -> LastOrderInfo(loaded as LastOrderDomain?) }
                        .onErrorReturn { LastOrderInfo(null) }
                        .toObservable()
                        .applyObservableSchedulers()
                    // Each source comes from a Single, so zip emits at most once, after all five
                    // have a value. A failure in basket, methods or validation turns the whole
                    // result into one ShowError after ResetCheckout.
                    Observable.zip(
                        basketEffect,
                        addressEffect,
                        methods,
                        orders,
                        validation
                    ) { basket, receiver, summary, lastOrder, validationResult ->
                        appAnalyticsManager.onCheckoutStarted(product, receiver)
                        // The combined effect comes from PreorderCheckoutCombiner, built with this
                        // actor and the preorder product read above. The analytics call runs just
                        // before it, once per emission.
                        PreorderCheckoutCombiner(this, preorderProduct).invoke(basket, receiver, summary, lastOrder, validationResult)
                    }
                        .startWith(CheckoutEffect.ResetCheckout)
                        .onErrorReturn { error ->
                            CheckoutEffect.ShowError(error as? ParsedError ?: GenericError.UNKNOWN)
                        }
                }
            }

            is CheckoutAction.SetCheckoutActionLoading -> {
                // Passes the loading flag straight through as an effect, with no state change.
                Observable.just(CheckoutEffect.SetActionLoading(wish.isLoading))
            }

            is CheckoutAction.InitCheckout -> {
                // Syncs the screen with the global checkout state and may start repricing or a
                // card-payment request. index is the payment type already on screen; method is the
                // incoming one.
                val checkoutGlobalState = wish.checkoutGlobalState
                val receiverInfo = checkoutGlobalState.receiverInfo.nullIfBlank()
                val index = state.paymentMethod?.type
                val method = checkoutGlobalState.paymentMethod?.type
                // Any difference counts, including null to a set type, so the first method chosen
                // also shows the snackbar.
                val sbpSheetFragmentEffect =
                    if (index != method) Observable.just<CheckoutEffect>(CheckoutEffect.ShowSbpToCardChangeSnackbar)
                    else Observable.empty()
                // A blank receiver is not validated and reports NO_ERROR.
                val receiverInfoValidateResult = if (receiverInfo != null) {
                    val mailDelivery = repo.state.delivery() as? CourierOption
                    // The name check gets whether the current delivery is a valid mail delivery.
                    // Any other delivery kind passes false.
                    val isMailDeliveryValid = mailDelivery != null && mailDelivery.isValid()
                    val nameError = validateName(validationContext, receiverInfo.fullName, isMailDeliveryValid)
                    val phoneError = validatePhone(validationContext, receiverInfo.phone)
                    val emailError = validateEmail(validationContext, receiverInfo.email)
                    // The missing-patronymic name error wins over other errors. For example, a
                    // name lacking it plus a bad phone gives FATHERS_NAME_IS_MISSING; a bad phone
                    // alone gives INCORRECT_DATA.
                    if (nameError == NameCheckError.NO_ERROR &&
                        phoneError == PhoneError.NO_ERROR &&
                        emailError == EmailError.NO_ERROR
                    ) ErrorCode.NO_ERROR
                    else if (nameError == NameCheckError.FATHERS_NAME_IS_MISSING) ErrorCode.FATHERS_NAME_IS_MISSING
                    else ErrorCode.INCORRECT_DATA
                } else {
                    ErrorCode.NO_ERROR
                }

                // Copies the incoming global state into one update effect, with the receiver and
                // its error code computed above.
                val updateInitAction = CheckoutEffect.UpdateCheckoutState(
                    receiverInfo = receiverInfo,
                    receiverError = receiverInfoValidateResult,
                    summary = checkoutGlobalState.summary,
                    paymentMethod = checkoutGlobalState.paymentMethod,
                    deliveryMethod = checkoutGlobalState.deliveryType,
                    deliveryCourierInfo = checkoutGlobalState.orderOption,
                    deliveryMailInfo = checkoutGlobalState.selectedCourierOption,
                    deliveryPickupInfo = (checkoutGlobalState.pickupType)?.let {
                        // The pickup detail depends on pickupType: STORE takes the selected
                        // locker, and PICKUP_POINT takes the selected pickup point. A null type
                        // leaves it null.
                        when (it) {
                            PickupType.STORE -> checkoutGlobalState.selectedLocker
                            PickupType.PICKUP_POINT -> checkoutGlobalState.selectedPickupPoint
                        }
                    },
                    isBonusesApplied = checkoutGlobalState.useBonuses,
                    lastOrderData = checkoutGlobalState.lastOrderInfo,
                    sbpError = checkoutGlobalState.voucherInfo(),
                    isPaymentMethodPassedCheck = checkoutGlobalState.isPaymentMethodPassedCheck,
                    certificateInfo = checkoutGlobalState.certificate,
                    selectedDeliveryCheckFail = checkoutGlobalState.selectedDeliveryCheckFail,
                    points = checkoutGlobalState.pickupType?.let { dependencies.pickupStateFor(it) }
                )

                // While a card request started here is running, further InitCheckout calls add no
                // second one.
                val toFetch: Observable<CheckoutEffect> = if (paymentPending) {
                    Observable.empty()
                } else {
                    // A card request starts only when the voucher state is SUM_LESS_THAN_11 and
                    // the incoming payment methods include a CARD type.
                    if (checkoutGlobalState.voucherInfo() == VoucherInfo.SUM_LESS_THAN_11) {
                        val paymentMethods = checkoutGlobalState.paymentMethods
                            .map {
                                it.type
                            }
                            .contains(DeliveryMethod.CARD)
                        if (paymentMethods) {
                            // Set when the chain is built. doFinally clears it when the request
                            // completes, fails or is disposed.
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
                // A method chosen in the payment step, or a delivery changed after it, prices the order anew
                // (its delivery cost too): once a method is chosen, the sum rows read the summary.
                val summaryEffect: Observable<CheckoutEffect> =
                    if ((index != method || state.getDeliveryInfo() != checkoutGlobalState.delivery()) && method != null && checkoutGlobalState.delivery() != null)
                        // The summary itself is dropped here, because requestSummary has already
                        // stored it. This source emits nothing on success and one ShowError on
                        // failure.
                        requestSummary(checkoutGlobalState.paymentMethod?.id?.toIntOrNull() ?: 31, checkoutGlobalState.useBonuses, checkoutGlobalState.certificate.isApplied)
                            .toObservable().flatMap { Observable.empty<CheckoutEffect>() }
                            .onErrorReturn { CheckoutEffect.ShowError(it as? ParsedError ?: GenericError.UNKNOWN) }
                    else Observable.empty()
                // merge forwards each source's effects as they come, without waiting for one
                // source to finish before the next.
                Observable.merge(
                    sbpSheetFragmentEffect,
                    toFetch,
                    Observable.just<CheckoutEffect>(updateInitAction),
                    summaryEffect
                )
            }

            is CheckoutAction.ResetState -> {
                // Places the order: a non-blank receiver, a payment method and a delivery are all
                // required. If any is missing, the let yields null and the run block returns
                // initialEffects.
                val checkoutData = repo.state
                val receiverInfo = checkoutData.receiverInfo.nullIfBlank()
                receiverInfo?.let { receiver ->
                    val card = checkoutData.paymentMethod ?: return@let null
                    val delivery = checkoutData.delivery() ?: return@let null
                    val pointsToSpend = checkoutData.pointsToSpend
                    val withBonus = checkoutData.useBonuses
                    val certificate = checkoutData.certificate
                    // Because every request below passes info ?: certificate, the stored
                    // certificate reaches the request whether it is applied or not. Bonus points
                    // are sent only when bonuses are used, otherwise null.
                    val info =
                        if (certificate.isApplied) certificate
                        else
                            null
                    val singleObservable = when (delivery) {
                        is CourierDelivery -> dependencies.loadDeliveryDetails(
                            stage = PaymentRequest(
                                delivery,
                                receiver,
                                card,
                                if (withBonus) pointsToSpend else null,
                                withBonus,
                                info ?: certificate
                            )
                        )

                        is CourierOption -> dependencies.loadDeliveryDetails(
                            stage = PaymentRequestSecondary(
                                delivery,
                                receiver,
                                card,
                                if (withBonus) pointsToSpend else null,
                                withBonus,
                                info ?: certificate
                            )
                        )

                        is PickupSelection -> {
                            val pickupRequest = PaymentRequestTertiary(
                                delivery,
                                receiver,
                                card,
                                if (withBonus) pointsToSpend else null,
                                withBonus,
                                info ?: certificate
                            )
                            // When the pickup point carries delivery-service info, the basket
                            // Single is awaited first and its value is ignored. Only then are
                            // delivery details loaded.
                            if (delivery.point?.deliveryServiceInfo != null)
                                dispatcher
                                    .basketSingle()
                                    .flatMap {
                                        dependencies.loadDeliveryDetails(pickupRequest)
                                    }
                            else {
                                dependencies.loadDeliveryDetails(pickupRequest)
                            }
                        }
                    }
                    // onErrorReturn sits before toObservable, so the stream completes after both
                    // success and error. The preorder product is therefore cleared in either case,
                    // after ShowProgress and then ShowOrder or ShowError.
                    singleObservable
                        .applySchedulers()
                        .doOnSuccess { order ->
                            appAnalyticsManager.onStageCheckout(checkoutData, order)
                        }
                        .map { order ->
                            CheckoutEffect.ShowOrder(order) as CheckoutEffect
                        }
                        .onErrorReturn { error ->
                            CheckoutEffect.ShowError(error as? ParsedError ?: GenericError.UNKNOWN)
                        }
                        .toObservable()
                        .doOnComplete {
                            dependencies.clearPreorderProduct()
                        }
                        .startWith(CheckoutEffect.ShowProgress(true))
                }
                    ?: run {
                        // Reached when the receiver, payment method or delivery is missing.
                        initialEffects
                    }
            }

            is CheckoutAction.SetBonusApplied -> {
                // Reprices with or without bonuses, never with the certificate, using the payment
                // method's id or 31. The flag is stored only after the summary succeeds.
                val isApplied = wish.isApplied
                val card = repo.state.paymentMethod
                requestSummary(
                    bonusAmount = card?.id?.toIntOrNull() ?: 31,
                    withBonus = isApplied,
                    withCertificate = false
                )
                    .applySchedulers()
                    .doOnSuccess {
                        // Runs after requestSummary has stored the new summary, so the bonus flag
                        // is written second.
                        dependencies.checkoutStateManager.setUseBonuses(isApplied)
                    }
                    .toObservable()
                    .map {
                        // ApplyBonuses(isApplied) is emitted before the request and again on
                        // success. A failure adds only ShowError and emits no effect with the
                        // opposite value.
                        CheckoutEffect.ApplyBonuses(isApplied) as CheckoutEffect
                    }.startWith(
                        listOf(
                            CheckoutEffect.ApplyBonuses(isApplied),
                            CheckoutEffect.ShowProgress(true)
                        )
                    )
                    .onErrorReturn { error ->
                        CheckoutEffect.ShowError(error as? ParsedError ?: GenericError.UNKNOWN)
                    }
            }

            is CheckoutAction.SetShowChangedFromSbp -> {
                // visible is passed to loadPreview as its forceRefresh flag. Loading is shown as
                // visible up front; on failure it flips to !visible together with ShowError. For
                // example, true shows loading, and then a failure sends SetCheckoutLoading(false).
                val visible = wish.isVisible
                val checkoutData = repo.state
                val card = checkoutData.paymentMethod
                val bonusAmount = card?.id?.toIntOrNull() ?: 31
                val certificate = checkoutData.certificate
                loadPreview(visible, certificate, bonusAmount)
                    .startWith(
                        listOf(
                            CheckoutEffect.SetCheckoutLoading(visible),
                            CheckoutEffect.ShowProgress(true)
                        )
                    )
                    .onErrorResumeNext(
                        Function<Throwable, Observable<CheckoutEffect>> { error ->
                            Observable.just(
                                CheckoutEffect.SetCheckoutLoading(!visible),
                                CheckoutEffect.ShowError(error as? ParsedError ?: GenericError.UNKNOWN)
                            )
                        }
                    )
            }
        }
    }
}
