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
import deliveryfeature.NavigatorCommand
import deliveryinfo.DeliveryType
import deliverymethod.DeliveryMethodUi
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
import pickupmethod.PickupMethodUi
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.zalmero.model.ZalmeRoArgs
import ru.galtano.mobile.ui.featureScreens.zalmero.model.ZalmeRoResult
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.AddressType
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressArgs
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressResult
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentArgs
import systembars.SystemBarsController
import textinput.toTextFieldValue
import courier.ui.TimeIntervalUi

@AndroidEntryPoint
class SelectDeliveryFragment : Hilt_SelectDeliveryFragment<SelectDeliveryDestination, SelectDeliveryViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    override val viewModel: SelectDeliveryViewModel by viewModels()
    override val systemBarsController: SystemBarsController = SystemBarsController.Preset.DEFAULT

    @Composable
    override fun Content() {
        // combineLatest emits nothing until all four sources have emitted at least once, so the
        // screen shows Initial until then. After that, any single source emission rebuilds the
        // whole state through SelectDeliveryStateMapper.
        val state by Observable.combineLatest(
            viewModel.navigator,
            viewModel.addressActions,
            viewModel.courierActions,
            viewModel.pickupActions,
            SelectDeliveryStateMapper
        ).subscribeAsState(SelectDeliveryUiState.Initial)

        val callbacks = DeliveryScreenCallbacks(
            onRefreshClick = {
                viewModel.navigator.accept(NavigatorCommand.Back)
            },

            onBackClick = {
                viewModel.navigator.accept(NavigatorCommand.Back)
            },

            onContinueClick = {
                viewModel.postSingleEvents(
                    SelectDeliveryDestination.SelectPaymentDestination(SelectPaymentArgs(false))
                )
            },

            onSelectCityClick = {
                viewModel.postSingleEvents(SelectDeliveryDestination.ExitDestination)
            },

            onDeliveryTabClick = { delivery ->
                val current = viewModel.navigator.value().deliveryType
                val selected = when (delivery) {
                    is DeliveryMethodUi.Pickup -> DeliveryType.PICKUP
                    is DeliveryMethodUi.Courier -> DeliveryType.COURIER
                    is DeliveryMethodUi.Mail -> DeliveryType.MAIL
                }

                if (selected != current) {
                    // The command is sent only on an actual tab change, so tapping the active tab
                    // does not re-run the delivery type switch.
                    viewModel.navigator.accept(NavigatorCommand.SetDeliveryType(selected))
                }
            },

            addressCallbacks = AddressFormCallbacks(
                onRefreshClick = {
                    val courierState = viewModel.addressActions.value()
                    if (courierState.address != null) {
                        // Refresh re-submits the stored courier address. With no address there is
                        // nothing to resend, so the screen goes back.
                        viewModel.addressActions.accept(CourierAction.AddressEntered(courierState.address))
                    } else {
                        // With no courier address, refresh falls back to navigating back.
                        viewModel.navigator.accept(NavigatorCommand.Back)
                    }
                },
                onSelectAddressClick = {
                    val args = SelectAddressArgs(AddressType.COURIER)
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
                    val stateValue = state.value().comment.text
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
                    val deliveryMethods = viewModel.navigator.value().deliveryMethods
                    val info = deliveryMethods.firstOrNull { it.type == DeliveryType.PICKUP }
                    if (info != null) {
                        // Refresh takes the first PICKUP entry from the navigator's delivery
                        // methods. If there is none, it navigates back.
                        viewModel.pickupActions.accept(PickupNavigation.DeliveryInfo(info))
                    } else {
                        viewModel.navigator.accept(NavigatorCommand.Back)
                    }
                },

                onPickupMethodClick = { selectedTariff ->
                    val currentTariff = viewModel.pickupActions.value().selectedTariffType
                    val selected = if (selectedTariff is PickupMethodUi.PickupPoint) {
                        // Only PickupPoint maps to PICKUP_POINT. Every other PickupMethodUi maps
                        // to STORE.
                        PickupType.PICKUP_POINT
                    } else {
                        PickupType.STORE
                    }
                    if (currentTariff != selected) {
                        // The tariff is sent only when it differs from the current one, so
                        // repeated taps do not re-emit it.
                        viewModel.pickupActions.accept(PickupNavigation.Tariff(selected))
                    }
                },

                onSelectPickupOnMapClick = { selected: PickupMethodUi ->
                    val args = ZalmeRoArgs(selected is PickupMethodUi.Store)
                    viewModel.postSingleEvents(SelectDeliveryDestination.ZalmeRoDestination(args))
                },

                onRocketInfoBannerClick = {
                    val params = bundleOf(
                        "content_type" to "checkout_delivery",
                        "element_name" to "Заберите сегодня из других магазинов города"
                    )
                    viewModel.analyticsTracker.firebaseLogger.navigationLogger.logEvent(
                        params,
                        "click_element"
                    )
                }
            ),

            content = MailCallbacks(
                onRefreshClick = {
                    val mailState = viewModel.courierActions.value()
                    if (mailState.address != null) {
                        // Refresh re-submits the stored mail address. Without one, it navigates
                        // back.
                        viewModel.courierActions.accept(MailInput.AddressInput(mailState.address))
                    } else {
                        viewModel.navigator.accept(NavigatorCommand.Back)
                    }
                },
                onSelectAddressClick = {
                    val args = SelectAddressArgs(AddressType.MAIL)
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

        SelectDeliveryScreen(state = state, callbacks = callbacks)
    }

    override fun handleEffect(effect: Any) {
        // Any effect that is not a SelectDeliveryDestination throws ClassCastException here, so
        // the view model must post only SelectDeliveryDestination values as single events.
        when (val args = effect as SelectDeliveryDestination) {
            is SelectDeliveryDestination.SelectAddressDestination ->
                navigate(ActionFromSelectDeliveryToSelectAddress(args.selectAddressArgs))

            is SelectDeliveryDestination.ZalmeRoDestination ->
                navigate(ActionFromSelectDeliveryToZalmeRo(args.zalmeRoArgs))

            is SelectDeliveryDestination.SelectPaymentDestination ->
                navigate(ActionFromSelectDeliveryToSelectPayment(args.selectPaymentArgs))

            // Opens the city selection screen
            is SelectDeliveryDestination.ExitDestination ->
                navigate(ActionOnlyNavDirections(2131361890))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs before the listeners are registered so the base fragment is set up
        // first.
        super.onCreate(savedInstanceState)

        // The listener sits on the activity's fragment manager, so the result screen must set its
        // result there. The request key and the bundle key are the same string. With this fragment
        // as lifecycle owner, results arrive only while it is at least STARTED, and the listener
        // is dropped when it is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener("ADDRESS_RESULT_KEY", this) { requestKey, bundle ->
            when (val result = bundle.get("ADDRESS_RESULT_KEY") as? SelectAddressResult) {
                // A missing entry or one of another type casts to null and is ignored.
                null -> {}
                else -> {
                    val address = result.address
                    // Courier addresses go to addressActions as CourierAction, and mail addresses
                    // go to courierActions as MailInput. Swapping these would feed an address into
                    // the wrong form.
                    when (result.addressType) {
                        AddressType.COURIER ->
                            viewModel.addressActions.accept(CourierAction.AddressEntered(address))
                        AddressType.MAIL ->
                            viewModel.courierActions.accept(MailInput.AddressInput(address))
                    }
                }
            }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener("PICKUP_RESULT_KEY", this) { requestKey, bundle ->
            when (val result = bundle.get("PICKUP_RESULT_KEY") as? ZalmeRoResult) {
                // A missing entry or one of another type is ignored.
                null -> {}
                else -> {
                    // The point and its pickup type are forwarded together as one PointDetails
                    // action.
                    viewModel.pickupActions.accept(PickupNavigation.PointDetails(result.point, result.pickupType))
                }
            }
        }

        // Only the presence of an Int result matters. Its value is never read, and any selected
        // city triggers CitySelected.
        requireActivity().supportFragmentManager.setFragmentResultListener("SELECT_CITY_RESULT_KEY", this) { requestKey, bundle ->
            when (val result = bundle.get("SELECT_CITY_RESULT_KEY") as? Int) {
                // A missing entry or one of another type is ignored, so no city change is
                // reported.
                null -> {}
                else -> {
                    viewModel.navigator.accept(NavigatorCommand.CitySelected)
                }
            }
        }
    }
}
