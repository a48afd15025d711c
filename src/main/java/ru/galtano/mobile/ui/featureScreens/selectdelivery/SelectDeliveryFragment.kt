/*
 * Drives the checkout screen where the user chooses how an order is delivered. It merges four
 * view-model streams into one UI state for a Compose screen, and it turns taps into actions sent
 * back to those streams or into navigation events. Data flows from selectedShopPrefs,
 * addressActions, courierActions and pickupActions through combineLatest and
 * SelectDeliveryStateMapper into SelectDeliveryScreen. Callbacks post destinations through
 * postSingleEvents, and handleEffect turns them into navigation actions. Results from other
 * screens come back through fragment result listeners registered in onCreate, which push them into
 * the matching stream.
 */
package ru.galtano.mobile.ui.featureScreens.selectdelivery

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import courier.CourierAction
import dagger.hilt.android.AndroidEntryPoint
import app.core2.MoscowDate
import app.delivery2.AddressFormCallbacks
import app.delivery2.DeliveryScreenCallbacks
import app.delivery2.PickupPointCallbacks
import app.delivery.DeliveryType
import app.selectdelivery.CellItem
import app.selectdelivery.ActionFromSelectDeliveryToZalmeRo
import app.selectdelivery.ActionFromSelectDeliveryToSelectAddress
import app.selectdelivery.ActionFromSelectDeliveryToSelectPayment
import deliveryscreen.SelectDeliveryScreen
import app.selectdelivery.SelectDeliveryStateMapper
import app.selectdelivery.SelectDeliveryUiState
import io.reactivex.Observable
import delivery.MailInput
import mailform.MailCallbacks
import pickup.PickupNavigation
import pickup.ui.PickupPointUi
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.zalmero.model.ZalmeRoArgs
import ru.galtano.mobile.ui.featureScreens.zalmero.model.ZalmeRoResult
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressFrom
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressArgs
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressResult
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentArgs
import systembars.SystemBarsController
import app.extensions.toTextFieldValue
import wish.SelectedShopWish
import io.reactivex.functions.Function4
import courier.ui.TimeIntervalUi

/**
 * The two type arguments tie the fragment to the destination type that handleEffect receives and
 * to the view model it exposes.
 */
@AndroidEntryPoint
class SelectDeliveryFragment : Hilt_SelectDeliveryFragment<SelectDeliveryDestination, SelectDeliveryViewModel>() {

    /**
     * The view model is scoped to this fragment through viewModels(), so the same instance and its
     * four streams outlive configuration changes. The composable callbacks and the result
     * listeners in onCreate both talk to this one instance.
     */
    override val viewModel: SelectDeliveryViewModel by viewModels()
    override val systemBarsController: SystemBarsController = SystemBarsController.Preset.DEFAULT

    @Composable
    override fun Content() {
        // combineLatest emits only after all four sources have each emitted at least once. Until
        // then the screen renders SelectDeliveryUiState.Initial. After that, any emission from any
        // source re-runs the mapper with the latest value of all four, and the subscription lasts
        // as long as Content stays in composition.
        val state by Observable.combineLatest(
            viewModel.selectedShopPrefs,
            viewModel.addressActions,
            viewModel.courierActions,
            viewModel.pickupActions,
            Function4(SelectDeliveryStateMapper)
        ).subscribeAsState(SelectDeliveryUiState.Initial)

        // The callbacks read each stream's current state at click time, not the captured UI state,
        // so decisions use the newest values. For example, the comment hint callback turns comment
        // text "Call" and hint "at door" into "Call at door", and an empty comment into just "at
        // door". A selected time interval is sent as one DateTimeEntered carrying both its date
        // and its interval.
        val callbacks = DeliveryScreenCallbacks(
            onRefreshClick = {
                viewModel.selectedShopPrefs.accept(SelectedShopWish.InitEvent)
            },

            onBackClick = {
                navigateBack()
            },

            onContinueClick = {
                viewModel.postSingleEvents(
                    SelectDeliveryDestination.SelectPaymentDestination(SelectPaymentArgs(false))
                )
            },

            onSelectCityClick = {
                viewModel.postSingleEvents(SelectDeliveryDestination.ExitDestination.INSTANCE)
            },

            onDeliveryTabClick = { delivery ->
                val current = viewModel.selectedShopPrefs.state.selectedType
                val selected = when (delivery) {
                    is CellItem.Pickup -> DeliveryType.PICKUP
                    is CellItem.Courier -> DeliveryType.COURIER
                    is CellItem.Mail -> DeliveryType.MAIL
                }

                if (selected != current) {
                    // Pickup, Courier and Mail cells map to the matching DeliveryType, and only a
                    // real change is dispatched. Tapping Courier while selectedType is already
                    // COURIER sends no SetDeliveryType.
                    viewModel.selectedShopPrefs.accept(SelectedShopWish.SetDeliveryType(selected))
                }
            },

            addressCallbacks = AddressFormCallbacks(
                onRefreshClick = {
                    val courierState = viewModel.addressActions.state
                    if (courierState.address != null) {
                        // Refresh re-submits the stored courier address. With no address there is
                        // nothing to resend, so the delivery groups are loaded again.
                        viewModel.addressActions.accept(CourierAction.AddressEntered(courierState.address))
                    } else {
                        // With no courier address, refresh falls back to reloading the delivery groups.
                        viewModel.selectedShopPrefs.accept(SelectedShopWish.InitEvent)
                    }
                },
                onSelectAddressClick = {
                    val args = SelectAddressArgs(it, SelectAddressFrom.COURIER)
                    viewModel.postSingleEvents(SelectDeliveryDestination.SelectAddressDestination(args))
                },

                onShowCommentFieldClick = { isShow: Boolean ->
                    viewModel.addressActions.accept(CourierAction.ShowCommentFieldToggled(isShow))
                },

                onApartmentValueChange = { value: TextFieldValue ->
                    viewModel.addressActions.accept(CourierAction.ApartmentEntered(value))
                },

                onCommentValueChange = { value: TextFieldValue ->
                    viewModel.addressActions.accept(CourierAction.CommentEntered(value))
                },

                onCommentHintClick = { hint: String ->
                    val state = viewModel.addressActions
                    val stateValue = state.state.comment.text
                    val newStateValue = if (stateValue.isNotEmpty()) "$stateValue $hint" else hint
                    val newStateSpan = newStateValue.toTextFieldValue()
                    state.accept(CourierAction.CommentEntered(newStateSpan))
                },

                onNewDateSelected = { date: MoscowDate ->
                    viewModel.addressActions.accept(CourierAction.DateEntered(date))
                },

                onNewTimeIntervalSelected = { timeInterval: TimeIntervalUi ->
                    val action = CourierAction.DateTimeEntered(
                        date = timeInterval.date,
                        timeInterval = timeInterval.interval
                    )
                    viewModel.addressActions.accept(action)
                }
            ),

            pickupCallbacks = PickupPointCallbacks(
                onRefreshClick = {
                    val deliveryMethods = viewModel.selectedShopPrefs.state.deliveryGroups
                    val info = deliveryMethods.firstOrNull { it.type == DeliveryType.PICKUP }
                    if (info != null) {
                        // Refresh takes the first PICKUP entry from the main store's delivery
                        // groups. If there is none, the groups are loaded again.
                        viewModel.pickupActions.accept(PickupNavigation.DeliveryInfo(info))
                    } else {
                        viewModel.selectedShopPrefs.accept(SelectedShopWish.InitEvent)
                    }
                },

                onPickupMethodClick = { selectedTariff ->
                    val currentTariff = viewModel.pickupActions.state.selectedTariffType
                    val selected = if (selectedTariff is PickupPointUi.Point) {
                        // Only a Point maps to PICKUP_POINT; every other PickupPointUi maps to
                        // STORE.
                        PickupType.PICKUP_POINT
                    } else {
                        PickupType.STORE
                    }
                    if (currentTariff != selected) {
                        // As with the delivery tabs, a Tariff action is sent only when the chosen
                        // type differs from selectedTariffType.
                        viewModel.pickupActions.accept(PickupNavigation.Tariff(selected))
                    }
                },

                onSelectPickupOnMapClick = { selected: PickupPointUi ->
                    val args = ZalmeRoArgs(selected is PickupPointUi.Store)
                    viewModel.postSingleEvents(SelectDeliveryDestination.ZalmeRoDestination(args))
                },

                reportRocketInfoBannerClick = {
                    val params = bundleOf(
                        "content_type" to "checkout_delivery",
                        "element_name" to "Заберите сегодня из других магазинов города"
                    )
                    viewModel.analyticsTracker.appAnalyticsManager.firebaseLogger.logEvent(
                        params,
                        "click_element"
                    )
                }
            ),

            content = MailCallbacks(
                onRefreshClick = {
                    val mailState = viewModel.courierActions.state
                    if (mailState.address != null) {
                        // Refresh re-submits the stored mail address. Without one, the delivery
                        // groups are loaded again.
                        viewModel.courierActions.accept(MailInput.AddressInput(mailState.address))
                    } else {
                        // InitEvent on selectedShopPrefs is the common fallback here, in the
                        // courier and pickup refreshes and in the screen-level refresh button.
                        viewModel.selectedShopPrefs.accept(SelectedShopWish.InitEvent)
                    }
                },
                onSelectAddressClick = {
                    val args = SelectAddressArgs(it, SelectAddressFrom.RUSSIAN_MAIL)
                    viewModel.postSingleEvents(SelectDeliveryDestination.SelectAddressDestination(args))
                },
                onApartmentValueChange = { value ->
                    viewModel.courierActions.accept(MailInput.ApartmentInput(value))
                },
                onPostalCodeValueChange = { value ->
                    viewModel.courierActions.accept(MailInput.PostalCodeInput(value))
                }
            )
        )

        // The screen receives the mapped state and the callback set built above, and user input
        // returns through those callbacks to the view model.
        SelectDeliveryScreen(state = state, callbacks = callbacks)
    }

    /**
     * Receives destinations posted through postSingleEvents. Each branch wraps that destination's
     * arguments in its navigation action, and the city exit uses a plain action id.
     */
    override fun handleEffect(effect: SelectDeliveryDestination) {
        when (val args = effect) {
            is SelectDeliveryDestination.SelectAddressDestination ->
                navigate(ActionFromSelectDeliveryToSelectAddress(args.selectAddressArgs))

            is SelectDeliveryDestination.ZalmeRoDestination ->
                navigate(ActionFromSelectDeliveryToZalmeRo(args.zalmeRoArgs))

            is SelectDeliveryDestination.SelectPaymentDestination ->
                navigate(ActionFromSelectDeliveryToSelectPayment(args.selectPaymentArgs))

            // Opens the city selection screen
            is SelectDeliveryDestination.ExitDestination ->
                navigate(ActionOnlyNavDirections(R.id.action_from_select_delivery_to_city))
        }
    }

    /**
     * Each listener is registered on the activity's fragment manager with this fragment as
     * lifecycle owner. Results posted under these keys are therefore delivered once this fragment
     * is started again, and the listeners are removed when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle stores the result under the same string as the request key. A missing value,
        // or a value of another type, becomes null through as? and is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener("ADDRESS_RESULT_KEY", this) { requestKey, bundle ->
            when (val result = bundle.get("ADDRESS_RESULT_KEY") as? SelectAddressResult) {
                null -> {}
                else -> {
                    val address = result.address
                    // The origin carried in the result picks the target stream. COURIER goes to
                    // addressActions as AddressEntered, and RUSSIAN_MAIL goes to courierActions as
                    // AddressInput.
                    when (result.from) {
                        SelectAddressFrom.COURIER ->
                            viewModel.addressActions.accept(CourierAction.AddressEntered(address))
                        SelectAddressFrom.RUSSIAN_MAIL ->
                            viewModel.courierActions.accept(MailInput.AddressInput(address))
                    }
                }
            }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener("PICKUP_RESULT_KEY", this) { requestKey, bundle ->
            when (val result = bundle.get("PICKUP_RESULT_KEY") as? ZalmeRoResult) {
                null -> {}
                else -> {
                    // The chosen point and its pickup type are sent together to pickupActions as
                    // one PointDetails action.
                    viewModel.pickupActions.accept(PickupNavigation.PointDetails(result.point, result.pickupType))
                }
            }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener("SELECT_CITY_RESULT_KEY", this) { requestKey, bundle ->
            when (val result = bundle.get("SELECT_CITY_RESULT_KEY") as? Int) {
                // Any Int under this key counts as a city choice. The number itself is never read,
                // and CitySelected is sent to selectedShopPrefs.
                null -> {}
                else -> {
                    viewModel.selectedShopPrefs.accept(SelectedShopWish.CitySelected)
                }
            }
        }
    }
}
