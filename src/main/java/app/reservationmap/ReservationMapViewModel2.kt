/*
 * Loads what the reservation map screen needs, merges it into one MapFlow, and passes the result
 * to the store as events. The requests are product retail availability, one address suggestion for
 * the user's saved city, and product info. When the reserve-v2 flag is on, the user's auth state
 * and recent completed reservations are added. The load runs at construction and again on every
 * emission of the authorized-status observable. On success it dispatches ReservationInit, may open
 * the bottom sheet, and after a short delay posts one camera effect; on failure it logs and
 * dispatches ShowError.
 */
package app.reservationmap

import app.search3.AddressSearchParams
import app.reservationmap.AppAnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import reservation.edit.AuthState
import com.yandex.mapkit.geometry.Point
import core.navArgs
import errors.toApiError
import featureflags.ReserveV2FeatureFlag
import io.reactivex.Single
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import app.reservationmap.MapServiceProvider
import reservation.map.MapEvent
import reservation.map.MapReservationState
import reservation.map.ReservationEffect
import reservation.map.ReservationEvent
import app.ui.extensions.PhoneUtils
import product.ProductInteractor
import product.SharedProductManager
import app.group.ReservationFilterType
import reservationmodel.ReservationSortOrder
import reservations.ReservationRepository
import timber.log.Timber
import ui.BaseViewModel
import app.user.UserSessionRepository
import validation.validateEmail
import validation.validateFullName
import validation.validatePhone
import validator.AddressValidator

/**
 * Lasting map state changes go through store.handleEvent, while one-off UI actions such as zooming
 * or the bottom sheet go through postSingleEvents.
 */
class ReservationMapViewModel2(
    savedStateHandle: SavedStateHandle,
    val store: ReservationMapViewModel,
    private val userInteractor: UserSessionRepository,
    private val productInteractor: ProductInteractor,
    private val reservationRepository: ReservationRepository,
    private val mapServiceProvider: MapServiceProvider,
    private val addressValidator: AddressValidator,
    private val reserveV2FeatureFlag: ReserveV2FeatureFlag,
    val appAnalyticsManager: AppAnalyticsManager,
    private val sharedProductManager: SharedProductManager
) : BaseViewModel<ReservationEffect>(savedStateHandle) {

    /**
     * The product id from these navigation arguments feeds both the availability request and the
     * product info request.
     */
    private val args by navArgs<ReservationMapFragmentArgs>()

    /**
     * Loads once right away, then reloads on each authorization emission; the subscription is tied
     * to the view model's disposables.
     */
    init {
        updateReservationPoints()
        userInteractor
            .observeAuthorized()
            .subscribe { updateReservationPoints() }
            .addDisposable()
    }

    /**
     * Requests the first page, up to five, of completed reservations, newest first, with items,
     * stores, store metro and item products expanded.
     */
    private fun loadCompletedReservations(): Single<List<ReservationResponseItem?>> {
        val filter = ReservationFilterType.COMPLETED
        val sort = ReservationSortOrder.LATEST

        return reservationRepository.getReservationsListRawWithResult(
            page = 1,
            limit = 5,
            filter = filter,
            sort = sort,
            expand = "items, stores, store.metro, items.product"
        )
    }

    private fun updateReservationPoints() {
        // The saved location's typed city name is the search query and its code the selected city;
        // limit 1 asks for a single address, and only the first one is read later.
        val defaultCity = userInteractor.locationStore.getLocation()
        val requestProduct = productInteractor
            .getProductRetailAvailability(productId = args.data.productId)
        val requestAddress = mapServiceProvider.addressRepository.suggestAddresses(
            params = AddressSearchParams(
                query = defaultCity.cityNameWithType,
                selectedCityId = defaultCity.cityCode,
                limit = 1,
            )
        ).getSingleResult()

        // Wraps the suspend loadProductInfo call in a Single; a failure is logged and rethrown as
        // an API error, which fails the whole zip.
        val productRequest = rxSingle(EmptyCoroutineContext) {
            try {
                productInteractor.loadProductInfo(productId = args.data.productId)
            } catch (t: Throwable) {
                Timber.e(t)
                throw t.toApiError()
            }
        }

        // Anonymous users get Unauthorized without a network call.
        val requestUser = if (userInteractor.isAnonymous()) {
            Single.just(
                AuthState.Unauthorized
            )
        } else {
            // Fetches the profile including districts; onErrorSingle passes any error to
            // store.catchApiError.
            userInteractor
                .getUserInfo(includeDistricts = true)
                .onErrorSingle { throwable ->
                    store.catchApiError(throwable.toApiError())
                }
        }

        // An empty list for anonymous users lets the five-source zip still emit.
        val requestReservations = if (userInteractor.isAnonymous()) {
            Single.just(emptyList())
        } else {
            loadCompletedReservations()
        }

        // Zip emits only after every source succeeds, and one failure fails it all. With the flag
        // on, user and reservations are included; otherwise only the three product and address
        // sources build the MapFlow.
        val zipForSingle = if (reserveV2FeatureFlag.isEnabled()) {
            Single.zip(
                requestProduct,
                requestAddress,
                productRequest,
                requestUser,
                requestReservations,
                ::MapFlow
            )
        } else {
            Single.zip(
                requestProduct,
                requestAddress,
                productRequest,
                ::MapFlow
            )
        }


        // The result wrapper is handled as loading, success or failure; loading only dispatches
        // ShowLoading.
        zipForSingle.subscribeSingle { result ->
            result
                .onLoading {
                    store.handleEvent(ReservationEvent.ShowLoading)
                }
                .onSuccess { mapFlow ->

                    val points = mapFlow.points
                    val product = mapFlow.product
                    val mapEvent = when (mapFlow) {
                        is MapFlow.OnMapFlow -> {
                            // Prefers the suitable reservation and falls back to the first
                            // completed one. When neither exists, r is null and the receiver comes
                            // from mapFlow.user.
                            val r = mapFlow.suitableReservation
                                ?: mapFlow.reservations?.firstOrNull()
                            // Prefills the receiver from the previous completed reservation's
                            // contact data and validates each field, so saved values that no
                            // longer pass carry their errors into the form.
                            val user = if (r?.previousCompletedReserve != null) {
                                val item = r.previousCompletedReserve
                                val email = item.receiverEmail
                                val name = item.receiverFullName
                                val phone = item.receiverPhone
                                // Only the digits-normalized phone is stored, but validatePhone
                                // below checks the raw phone string.
                                val phoneNormalizedNumber =
                                    PhoneUtils.normalizePhoneDigits(phone)
                                // Name errors are computed with showErrors = false; phone and
                                // email take their validators' default behaviour.
                                val nameError = validateFullName(
                                    addressValidator = addressValidator,
                                    name = name,
                                    showErrors = false
                                )
                                val phoneError = validatePhone(
                                    addressValidator = addressValidator,
                                    phone = phone
                                )
                                val emailError = validateEmail(
                                    addressValidator = addressValidator,
                                    email = email
                                )
                                // Receivers built from a previous reservation are always marked as
                                // product delivery.
                                AuthState.Authorized(
                                    name = name,
                                    nameError = nameError,
                                    phone = phoneNormalizedNumber,
                                    phoneError = phoneError,
                                    email = email,
                                    emailError = emailError,
                                    isProductDelivery = true
                                )
                            } else {
                                mapFlow.user
                            }
                            MapEvent.OnMap(
                                receiver = user
                            )
                        }

                        is MapFlow.OnNextScreenFlow -> {
                            MapEvent.OnNextScreen
                        }
                    }
                    // The suitable reservation is passed along so the store can select it on the
                    // map.
                    val suitableReservation = mapFlow.suitableReservation

                    store.handleEvent(
                        ReservationEvent.ReservationInit(
                            points,
                            product,
                            mapEvent,
                            suitableReservation = suitableReservation
                        )
                    )

                    // The bottom sheet opens only when a suitable reservation exists; otherwise no
                    // sheet effect is posted.
                    mapFlow.let { flow ->
                        if (flow.suitableReservation != null) {

                            postSingleEvents(
                                ReservationEffect.ChangeBottomSheetState(isVisible = true)
                            )
                        }
                    }

                    // Captured before the coroutine so the delayed branch choice uses the values
                    // from this success.
                    val hasSuitableReservation = mapFlow.suitableReservation != null
                    // Target point: the suitable reservation's actual point, or the first
                    // suggested address when it has both latitude and longitude, or null
                    // otherwise.
                    val targetPoint: Point? = when {
                        mapFlow.suitableReservation != null -> {
                            mapFlow.suitableReservation.actualPoint.toPoint()
                        }

                        else -> {
                            mapFlow.address.firstOrNull()?.let { address ->
                                if (address.geoLatitude != null && address.geoLongitude != null) {
                                    Point(
                                        address.geoLatitude.toDouble(),
                                        address.geoLongitude.toDouble()
                                    )
                                } else null
                            }
                        }
                    }

                    // Runs in viewModelScope, so the delayed camera effect is dropped if the view
                    // model is cleared first.
                    viewModelScope.launch {
                        // Camera effects are posted 300 ms after ReservationInit is dispatched.
                        delay(300)

                        // Branches are checked in order and only the first match runs. A suitable
                        // reservation zooms to its point, and the later branches are skipped even
                        // if that point is null. Next, a Content state with granted location
                        // permission shows the user's location; failing that, the camera zooms to
                        // the address point if there is one.
                        when {

                            hasSuitableReservation -> {
                                targetPoint?.let {
                                    postSingleEvents(
                                        ReservationEffect.ZoomToPoint(it)
                                    )
                                }
                            }

                            (store
                                .state
                                .value as? MapReservationState.Content)
                                ?.isLocationPermissionGranted
                                    == true -> {
                                postSingleEvents(
                                    ReservationEffect.ShowUserLocation
                                )
                            }

                            targetPoint != null -> {
                                postSingleEvents(
                                    ReservationEffect.ZoomToPoint(targetPoint)
                                )
                            }
                        }
                    }
                }
                .onFailure { parsedError ->
                    Timber.e(parsedError)
                    // The parsed error is both logged and sent to the store, which decides how to
                    // show it.
                    store.handleEvent(ReservationEvent.ShowError(parsedError))
                }

        }
    }
}
