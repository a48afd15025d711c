/*
 * Opens checkout, goes to delivery selection, and has CheckoutSteps pick a courier address
 * suggestion for "Арбат". It then checks that the delivery view model holds that address and that
 * the screen shows it.
 */
package ru.galtano.mobile.ui.featureScreens.selectaddress

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutSteps
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment

/** Select address, from checkout's courier tab: suggestions for the typed address, the chosen one back on the courier form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SelectAddressTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun suggestedAddressIsTakenForCourier() {
        val checkout = CheckoutSteps.openCheckout(app)
        checkout.navigateToSelectDelivery()
        assertTrue(app.idleUntil { app.fragment() is SelectDeliveryFragment })
        val delivery = (app.fragment() as SelectDeliveryFragment).viewModel
        // The checks below compare against this returned suggestion, so the delivery state must
        // hold exactly its full address.
        val suggestion = CheckoutSteps.chooseCourierAddress(app, delivery, "Арбат")
        assertTrue(suggestion.fullAddress.contains("Арбат"))
        assertTrue(app.idleUntil { delivery.addressActions.state.address?.fullAddress == suggestion.fullAddress })
        // Matches any text that contains "Арбат" rather than an exact string, so a longer address
        // line still passes.
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().any { "Арбат" in it } })
    }
}
