package ru.galtano.mobile.ui.featureScreens.city

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import app.city2.CitySelectState2.CityRequestState
import app.city2.CitySelectViewModel
import app.delivery.DeliveryType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutSteps
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryDestination
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryViewModel
import wish.SelectedShopWish

/** Choose city, from checkout's delivery step: a city found by name becomes the selected city, and delivery shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CitySelectTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun cityFoundByNameIsSelected() {
        val delivery = openDelivery()
        delivery.selectedShopPrefs.accept(SelectedShopWish.SetDeliveryType(DeliveryType.PICKUP))
        val choice = openCitySelect(delivery)
        choice.onRequestChanged(TextFieldValue("Каза"))
        val found = { (choice.store.state.value.cityRequestState as? CityRequestState.SearchContent)?.foundCities.orEmpty() }
        assertTrue("state ${choice.store.state.value}", app.idleUntil { found().isNotEmpty() })
        choice.onCityClick(found().single { it.cityName == "Казань" })
        assertTrue(app.idleUntil { app.fragment() is SelectDeliveryFragment })
        val stored = app.context.getSharedPreferences("CITY_PREFS_FILE_NAME", Context.MODE_PRIVATE).getString("SELECTED_CITY", null)
        assertTrue("stored city $stored", stored!!.contains("Казань"))
        // The delivery step loads its delivery groups again for the new city.
        assertTrue("state: ${delivery.selectedShopPrefs.state}", app.idleUntil { delivery.selectedShopPrefs.state.location?.cityName == "Казань" && delivery.selectedShopPrefs.state.deliveryGroups.isNotEmpty() })
    }

    /** One letter typed over the popular cities keeps them: a query under two letters starts no search. */
    @Test
    fun oneLetterKeepsPopularCities() {
        val choice = openCitySelect(openDelivery())
        choice.onRequestChanged(TextFieldValue("К"))
        // Past the search's 500 ms pause and its answer.
        app.idle(3_000)
        assertTrue("state ${choice.store.state.value}", choice.store.state.value.cityRequestState is CityRequestState.PopularContent)
    }

    /** Checkout's delivery step, with its delivery groups loaded. */
    private fun openDelivery() = CheckoutSteps.openCheckout(app).let { checkout ->
        checkout.navigateToSelectDelivery()
        assertTrue(app.idleUntil { app.fragment() is SelectDeliveryFragment })
        (app.fragment() as SelectDeliveryFragment).viewModel.also { delivery ->
            assertTrue(app.idleUntil { delivery.selectedShopPrefs.state.deliveryGroups.isNotEmpty() })
        }
    }

    /** The city choice, once its popular cities have loaded. */
    private fun openCitySelect(delivery: SelectDeliveryViewModel): CitySelectViewModel {
        // What the delivery screen's city row posts.
        delivery.postSingleEvents(SelectDeliveryDestination.ExitDestination.INSTANCE)
        assertTrue(app.idleUntil { app.fragment() is CitySelectFragment })
        val choice = (app.fragment() as CitySelectFragment).viewModel
        // The screen's own load, the popular cities, ends before the search: its later answer would replace the found cities.
        assertTrue(app.idleUntil { choice.store.state.value.cityRequestState is CityRequestState.PopularContent })
        return choice
    }
}
