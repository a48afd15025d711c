package ru.galtano.mobile.ui.featureScreens.selectaddress

import androidx.compose.ui.text.input.TextFieldValue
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
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressArgs
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressFrom
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryDestination
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment
import wish.SelectedShopWish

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
        assertTrue(app.idleUntil { delivery.selectedShopPrefs.state.deliveryGroups.isNotEmpty() })
        delivery.selectedShopPrefs.accept(SelectedShopWish.SetDeliveryType(DeliveryType.COURIER))
        // What the courier tab's address field posts.
        delivery.postSingleEvents(SelectDeliveryDestination.SelectAddressDestination(SelectAddressArgs("", SelectAddressFrom.COURIER)))
        assertTrue(app.idleUntil { app.fragment() is SelectAddressFragment })
        val search = (app.fragment() as SelectAddressFragment).viewModel
        search.updateQuery(TextFieldValue("Арбат"))
        // The suggestions are in a lazy list, which Robolectric does not lay out yet: the screen's state is read.
        val suggestions = { search.eventSink.uiState.value.suggestions }
        assertTrue("state: ${search.eventSink.uiState.value}", app.idleUntil { suggestions().isNotEmpty() })
        search.onSuggestionClick(suggestions().single())
        assertTrue(app.idleUntil { app.fragment() is SelectDeliveryFragment })
        assertTrue(app.idleUntil { delivery.addressActions.state.address?.fullAddress?.contains("Арбат") == true })
        assertEquals(suggestions().single().fullAddress, delivery.addressActions.state.address?.fullAddress)
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().any { "Арбат" in it } })
    }
}
