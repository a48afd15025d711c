package ru.galtano.mobile.ui.featureScreens.checkout

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import app.basket4.CartState
import app.delivery.DeliveryType
import checkout.navigation.CheckoutViewModel
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment
import ru.galtano.mobile.ui.featureScreens.selectaddress.SelectAddressFragment
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressArgs
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressFrom
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryDestination
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryViewModel
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentFragment
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment
import ru.galtano.mobile.ui.featureScreens.zalmero.model.ZalmeRoArgs
import wish.SelectedShopWish

/** Test support: the checkout of a signed-in user's basket, reached as the user does, and its delivery step. */
object CheckoutSteps {
    /** A registered user, product 101 put in the app's basket, then the basket tab's checkout button. */
    fun openCheckout(app: AppRun): CheckoutViewModel {
        BackendUser(app)
        app.start()
        val basketId = app.context.getSharedPreferences("BASKET_PREFS_FILE_NAME", Context.MODE_PRIVATE)
            .getString("BASKET_ID_PREFS_KEY", null)!!
        val c = URL("http://127.0.0.1:${app.backend.port()}/v1/baskets/$basketId/item/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.write("""{"productId":101,"quantity":1}""".toByteArray())
        c.inputStream.readBytes()
        app.navigate(R.id.navigation_basket)
        val basket = (app.fragment() as BasketFragment).viewModel
        assertTrue(app.idleUntil { basket.store.state is CartState.Content })
        basket.onCheckoutBtnClick((basket.store.state as CartState.Content).availableProducts)
        assertTrue(app.idleUntil { (app.fragment() as? CheckoutFragment)?.viewModel?.store?.state?.isFirstLoading == false })
        return (app.fragment() as CheckoutFragment).viewModel as CheckoutViewModel
    }

    /**
     * From the checkout's delivery row to the pickup tab, then its "choose on the map" (the pickup point map),
     * where the first point is taken; returns the delivery screen the map went back to, and the point.
     */
    fun choosePickupPointOnMap(app: AppRun, checkout: CheckoutViewModel): Pair<SelectDeliveryViewModel, PointDomain> {
        checkout.navigateToSelectDelivery()
        assertTrue(app.idleUntil { app.fragment() is SelectDeliveryFragment })
        val delivery = (app.fragment() as SelectDeliveryFragment).viewModel
        // The groups load the pickup points, and the pickup tab loads them anew (its load starts a moment later): each
        // load must end, or the later one drops the point chosen on the map.
        val pointsLoaded = { !delivery.pickupActions.state.isLoadingFullScreen && delivery.pickupActions.state.points.points.isNotEmpty() }
        assertTrue(app.idleUntil { delivery.selectedShopPrefs.state.deliveryGroups.isNotEmpty() && pointsLoaded() })
        val groupsPoints = delivery.pickupActions.state
        delivery.selectedShopPrefs.accept(SelectedShopWish.SetDeliveryType(DeliveryType.PICKUP))
        assertTrue(app.idleUntil { delivery.pickupActions.state !== groupsPoints && pointsLoaded() })
        // What the pickup tab's "choose on the map" posts.
        delivery.postSingleEvents(SelectDeliveryDestination.ZalmeRoDestination(ZalmeRoArgs(false)))
        assertTrue(app.idleUntil { app.fragment() is ZalmeRoFragment })
        val map = (app.fragment() as ZalmeRoFragment).viewModel
        assertTrue(app.idleUntil { map.eventReducer.stateFlow.value.points.points.isNotEmpty() })
        val point = map.eventReducer.stateFlow.value.points.points.first()
        map.applyPointForCheckout(point)
        assertTrue(app.idleUntil { app.fragment() is SelectDeliveryFragment })
        return delivery to point
    }

    /**
     * On the delivery screen, the courier tab, then its address field's select address screen, where [query] is
     * typed and its single suggestion taken; returns the suggestion once the delivery screen is back.
     */
    fun chooseCourierAddress(app: AppRun, delivery: SelectDeliveryViewModel, query: String): AddressDomain {
        assertTrue(app.idleUntil { delivery.selectedShopPrefs.state.deliveryGroups.isNotEmpty() })
        delivery.selectedShopPrefs.accept(SelectedShopWish.SetDeliveryType(DeliveryType.COURIER))
        // What the courier tab's address field posts.
        delivery.postSingleEvents(SelectDeliveryDestination.SelectAddressDestination(SelectAddressArgs("", SelectAddressFrom.COURIER)))
        assertTrue(app.idleUntil { app.fragment() is SelectAddressFragment })
        val search = (app.fragment() as SelectAddressFragment).viewModel
        search.updateQuery(TextFieldValue(query))
        // The suggestions are in a lazy list, which Robolectric does not lay out yet: the screen's state is read.
        val suggestions = { search.eventSink.uiState.value.suggestions }
        assertTrue("state: ${search.eventSink.uiState.value}", app.idleUntil { suggestions().isNotEmpty() })
        val suggestion = suggestions().single()
        search.onSuggestionClick(suggestion)
        assertTrue(app.idleUntil { app.fragment() is SelectDeliveryFragment })
        return suggestion
    }

    /**
     * The checkout opened, the courier to [query]'s address chosen, payment on receipt and the receiver's "Готово":
     * back on the checkout screen.
     */
    fun courierToCheckout(app: AppRun, query: String = "Арбат") {
        openCheckout(app).navigateToSelectDelivery()
        assertTrue(app.idleUntil { app.fragment() is SelectDeliveryFragment })
        val delivery = (app.fragment() as SelectDeliveryFragment).viewModel
        val address = chooseCourierAddress(app, delivery, query)
        // The courier is the checkout's delivery once the address's summary has come (what "Продолжить" goes on with).
        assertTrue(app.idleUntil { delivery.addressActions.state.address?.fullAddress == address.fullAddress })
        app.tap("Продолжить")
        assertTrue(app.idleUntil { app.fragment() is SelectPaymentFragment })
        app.tap("При получении")
        app.tap("Продолжить")
        assertTrue(app.idleUntil { app.fragment() is SelectReceiverFragment })
        app.tap("Готово")
        assertTrue(app.idleUntil { app.fragment() is CheckoutFragment })
    }
}
