/*
 * Drives the product reservation screen: it looks up the product named in the navigation
 * arguments, seeds the reservation store with product and user data, and turns form input into
 * store events. Field edits are validated before they reach the store, quantity steps are bounded,
 * and submission builds a reservation request whose outcome becomes a success or typed error
 * event. One-off navigation, going back or finishing, goes out as single effects through the base
 * view model.
 */
package app.reservation

import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavArgsLazy
import app.actions.ScreenDependencies
import app.analytics.AnalyticsTracker
import ui.BaseViewModel
import app.core2.ArgsBundleProvider
import validation.OrderValidator
import app.product5.SharedProductStore
import reservation.ReservationEffect
import reservation.ReservationEvent.ProductLoaded
import app.user.UserSessionRepository
import fieldvalidation.validateEmail
import fieldvalidation.validatePhone
import reservation.ReservationError
import reservation.ReservationEvent
import rules.validateFullName
import ru.galtano.mobile.model.remoteDataModels.reservation.CreateReservationRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

internal class ProductDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val store: ReservationViewModel,
    private val resourceProvider: OrderValidator,
    private val analyticsManager: ScreenDependencies,
    private val userInteractor: UserSessionRepository,
    private val appAnalyticsManager: AnalyticsTracker,
    sharedProductManager: SharedProductStore,
) : BaseViewModel<ReservationEffect>(savedStateHandle) {

    /**
     * Must stay above productDetail: property initialisers run in order, and productDetail reads
     * the arguments through this delegate.
     */
    val argsDelegate = NavArgsLazy(ReservationFragmentArgs::class, ArgsBundleProvider(this))
    /**
     * Null when the shared store has no product for the requested id; init then sends the user
     * back.
     */
    val productDetail = sharedProductManager.getProduct(args.data.idToRequestProduct)

    init {
        // Contact fields are pre-filled from the stored user; with no user they start empty, and
        // the name is the first and last name joined by one space.
        val userStorage = userInteractor.userPreferencesProvider
        if (productDetail != null) {
            store.onEvent(
                ProductLoaded(
                    productId = productDetail.bkId,
                    imageUrl = productDetail.mainPicUrl,
                    title = productDetail.title,
                    authors = productDetail.authorsShortNames,
                    // The shop's stock bounds the quantity.
                    maxQuantity = args.data.quantity,
                    price = productDetail.discountPrice,
                    weight = productDetail.weight,
                    name = userStorage.getUserInfo()?.let { "${it.firstName} ${it.lastName}" }.orEmpty(),
                    phone = userStorage.getUserInfo()?.normalizedPhone().orEmpty(),
                    email = userStorage.getUserInfo()?.email.orEmpty()
                )
            )
            // The product view is reported once per view model with a quantity of 1, whatever
            // quantity is chosen later.
            AnalyticsTracker.trackProductDetail(
                appAnalyticsManager,
                productDetail,
                productDetail.discountPrice,
                1
            )
        } else {
            postSingleEvents(ReservationEffect.Back)
        }
    }

    /**
     * A getter rather than a stored property, so it can be read in init above its declaration.
     */
    val args get() = argsDelegate.value

    fun handleNameChange(name: TextFieldValue) {
        // Each edit sends the raw field value together with its validation result in one event, so
        // text and error always arrive together.
        store.onEvent(ReservationEvent.NameChanged(name, validateFullName(resourceProvider, name.text, false)))
    }

    fun handlePhoneChange(phone: TextFieldValue) {
        store.onEvent(ReservationEvent.PhoneChanged(phone, validatePhone(resourceProvider, phone.text)))
    }

    fun handleEmailChange(email: TextFieldValue) {
        store.onEvent(ReservationEvent.EmailChanged(email, validateEmail(resourceProvider, email.text)))
    }

    // The quantity stays between 1 and the shop's stock (maxQuantity).
    fun handlePlusQuantity() {
        val info = store.state.value.productInfo
        if (info.currentQuantity < info.maxQuantity) store.onEvent(ReservationEvent.QuantityChanged(info.currentQuantity + 1))
    }

    fun handleMinusQuantity() {
        val info = store.state.value.productInfo
        if (info.currentQuantity > 1) store.onEvent(ReservationEvent.QuantityChanged(info.currentQuantity - 1))
    }

    /** Reserves the product in the shop of the arguments for the signed-in user and the entered recipient. */
    fun handleMakeReservation() {
        // The state is read before Submit is sent, so the request uses the form values as they
        // were when the user tapped.
        val state = store.state.value
        val info = state.productInfo
        store.onEvent(ReservationEvent.Submit)
        val repository = analyticsManager.repository
        // The request is built only after the user info is obtained; the customer id falls back to
        // an empty string, and the normal price falls back to the reserved price when the product
        // is missing.
        val request = userInteractor.getUserInfo().flatMap { user ->
            repository.apiRequestHelper(
                repository.service.createReservation(
                    CreateReservationRequestBody(
                        CreateReservationRequestBody.Customer(user.id.orEmpty()),
                        CreateReservationRequestBody.Delivery(analyticsManager.router.getSelectedCity().cityCode, args.data.storeId),
                        listOf(
                            CreateReservationRequestBody.Item(
                                (productDetail?.normalPrice ?: info.price).toString(),
                                info.price.toString(),
                                info.productId.toInt(),
                                info.title,
                                info.currentQuantity,
                                info.weight
                            )
                        ),
                        CreateReservationRequestBody.Recipient(state.email.text, state.name.text, state.phone.text)
                    )
                )
            )
        }
        // Branch order matters: SocketTimeoutException is a subclass of IOException, so it must be
        // checked first to be reported as a timeout; any other Throwable is a server error and any
        // non-throwable result counts as success.
        request.subscribeSingle { result ->
            when (result) {
                is SocketTimeoutException -> store.onEvent(ReservationEvent.ErrorOccurred(ReservationError.Timeout))
                is IOException -> store.onEvent(ReservationEvent.ErrorOccurred(ReservationError.Network))
                is Throwable -> store.onEvent(ReservationEvent.ErrorOccurred(ReservationError.Server))
                else -> store.onEvent(ReservationEvent.ReservationSucceeded)
            }
        }
    }

    // Closing the success sheet ends the flow; the opening screen is told to refresh.
    fun handleSuccessBottomSheetDismiss() {
        store.onEvent(ReservationEvent.Dismiss)
        postSingleEvents(ReservationEffect.Success(true))
    }

    // The product can no longer be reserved here: back to the product; otherwise the form again.
    fun handleErrorButtonClick(error: ReservationError) {
        if (error is ReservationError.Unavailable) postSingleEvents(ReservationEffect.Back) else store.onEvent(ReservationEvent.Retry)
    }
}
