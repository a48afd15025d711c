/*
 * Robolectric tests of checkout's delivery step. openSelectDelivery signs in through the backend,
 * stores the tokens in the app's OAuth preferences and starts the app. It posts product 101
 * straight to the backend basket whose id the app saved, then walks the basket, checkout and
 * delivery screens, waiting at each step for its state. One test checks the delivery groups
 * offered; the other checks that choosing pickup loads pickup points and their tariffs.
 */
package ru.galtano.mobile.ui.featureScreens.selectdelivery

import android.content.Context
import app.basket4.CartState
import app.delivery.DeliveryType
import checkout.navigation.CheckoutViewModel
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment
import wish.SelectedShopWish

/** Checkout's delivery step: the delivery groups the backend offers for the basket, and the pickup points of the pickup tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SelectDeliveryFragmentTest {
    @get:Rule
    val app = AppRun()

    /** Signed in with product 101 in the basket: basket tab, checkout button, then checkout's delivery row. */
    private fun openSelectDelivery(): SelectDeliveryViewModel {
        val tokens = app.backend.signIn("+79990001122", "Иван", "Петров")
        // Written with commit() before app.start(), so the session is stored before the app
        // starts.
        app.context.getSharedPreferences("OAUTH_PREFS_FILE_NAME", Context.MODE_PRIVATE).edit()
            .putString("accessToken", tokens[0]).putString("refreshToken", tokens[1]).commit()
        app.start()
        // Read after app.start(); the !! fails the test at once if no basket id has been saved by
        // then.
        val basketId = app.context.getSharedPreferences("BASKET_PREFS_FILE_NAME", Context.MODE_PRIVATE)
            .getString("BASKET_ID_PREFS_KEY", null)!!
        val c = URL("http://127.0.0.1:${app.backend.port()}/v1/baskets/$basketId/item/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.write("""{"productId":101,"quantity":1}""".toByteArray())
        // Reading the response makes the POST complete before the basket screen loads; a 4xx or
        // 5xx reply throws an IOException here.
        c.inputStream.readBytes()
        app.navigate(R.id.navigation_basket)
        val basket = (app.fragment() as BasketFragment).viewModel
        app.idleUntil { basket.store.state is CartState.Content }
        basket.onCheckoutBtnClick((basket.store.state as CartState.Content).availableProducts)
        // The safe casts keep the poll going while another fragment is still shown, until checkout
        // reports its first load done.
        app.idleUntil { (app.fragment() as? CheckoutFragment)?.viewModel?.store?.state?.isFirstLoading == false }
        ((app.fragment() as CheckoutFragment).viewModel as CheckoutViewModel).navigateToSelectDelivery()
        app.idleUntil { app.fragment() is SelectDeliveryFragment }
        return (app.fragment() as SelectDeliveryFragment).viewModel
    }

    @Test
    fun deliveryGroupsAreOffered() {
        val delivery = openSelectDelivery()
        assertTrue(app.idleUntil { delivery.selectedShopPrefs.state.deliveryGroups.isNotEmpty() })
        assertEquals(listOf(DeliveryType.PICKUP, DeliveryType.COURIER, DeliveryType.MAIL),
            delivery.selectedShopPrefs.state.deliveryGroups.map { it.type })
    }

    @Test
    fun pickupTabLoadsPickupPoints() {
        val delivery = openSelectDelivery()
        assertTrue(app.idleUntil { delivery.selectedShopPrefs.state.deliveryGroups.isNotEmpty() })
        delivery.selectedShopPrefs.accept(SelectedShopWish.SetDeliveryType(DeliveryType.PICKUP))
        assertTrue(app.idleUntil { delivery.selectedShopPrefs.state.selectedType == DeliveryType.PICKUP })
        assertTrue(app.idleUntil { delivery.pickupActions.state.points.points.isNotEmpty() })
        // pickupDetailInfo must be set once points are shown, and its tariff codes are compared in
        // order.
        assertEquals(listOf("pickup-shop", "pickup-point"), delivery.pickupActions.state.pickupDetailInfo!!.tariffes.map { it.code })
    }
}
