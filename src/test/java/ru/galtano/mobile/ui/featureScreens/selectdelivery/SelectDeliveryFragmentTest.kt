package ru.galtano.mobile.ui.featureScreens.selectdelivery

import app.delivery.DeliveryType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutSteps
import wish.SelectedShopWish

/** Checkout's delivery step: the delivery groups the backend offers for the basket, and the pickup points of the pickup tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SelectDeliveryFragmentTest {
    @get:Rule
    val app = AppRun()

    /** Signed in with product 101 in the basket: basket tab, checkout button, then checkout's delivery row. */
    private fun openSelectDelivery(): SelectDeliveryViewModel {
        CheckoutSteps.openCheckout(app).navigateToSelectDelivery()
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
        assertEquals(listOf("pickup-shop", "pickup-point"), delivery.pickupActions.state.pickupDetailInfo!!.tariffes.map { it.code })
    }

    /** Once an address is chosen, the courier tab shows the backend's courier date with its cost and the default time interval. */
    @Test
    fun courierTabShowsDeliveryDateAndTime() {
        val delivery = openSelectDelivery()
        CheckoutSteps.chooseCourierAddress(app, delivery, "Арбат")
        assertTrue("texts: ${app.texts()}", app.idleUntil { "10:00 – 14:00" in app.texts() })
        assertTrue("texts: ${app.texts()}", app.texts().any { it.endsWith(", 299\u00a0P") })
    }
}
