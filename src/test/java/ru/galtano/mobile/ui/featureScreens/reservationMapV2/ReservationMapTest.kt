package ru.galtano.mobile.ui.featureScreens.reservationMapV2

import app.di.AppComponent
import app.di.BaseApplication
import app.di.ProductCardNavAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reservation.ReservationFragment

/** Reserve from the product card: its where-to-buy button, the map of the shops holding the product, one shop picked, its form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ReservationMapTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun cardReserveListsShopsAndReservesInThePickedOne() {
        val user = BackendUser(app)
        app.start()
        // Product 102 costs the same in every shop, so its card's delivery block offers where to buy.
        app.navigate(R.id.action_global_nav_product_card, ProductCardNavAction(102, 0, null).arguments)
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().count { it == "Где купить" } == 2 })
        app.tap("Где купить")
        assertTrue(app.idleUntil { app.fragment() is ReservationMapFragmentV2 })
        val map = app.fragment() as ReservationMapFragmentV2
        // The backend's shops holding product 102: Тверская (1) and Невский (4); Арбат has none.
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().containsAll(listOf("Магазин на Тверской", "Магазин на Невском")) })
        assertFalse("Магазин на Арбате" in app.texts())
        // A tap on the Tverskaya shop, then its reserve button.
        val tverskaya = map.viewModel.mapEventSink.state.value.placemarks.single { it.info.name == "Магазин на Тверской" }
        map.onPlacemarkClick(tverskaya.point)
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Охотный ряд" in app.texts() })
        // The map's product load ends after its shops show: the form reads the product it stores.
        val products = ((app.context as BaseApplication).generatedComponent() as AppComponent).sharedProductStore.get().products
        assertTrue(app.idleUntil { map.viewModel.state.data.productId in products })
        app.tap("Забронировать")
        assertTrue(app.idleUntil { app.fragment() is ReservationFragment })
        val form = (app.fragment() as ReservationFragment).viewModel
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Война и мир" in app.texts() })
        app.tap("Забронировать")
        assertTrue(app.idleUntil { form.store.state.value.isSuccessReservationBottomSheetVisible })
        val reservation = (user.store.get("reservations") as Map<*, *>).values.single()!!
        assertEquals(601, reservation.get("shopId"))
    }
}
