package ru.galtano.mobile.ui.featureScreens.reservationMapV2

import app.di.ProductCardNavAction
import app.product.actions.ProductCardState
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
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment
import ru.galtano.mobile.ui.featureScreens.reservation.ReservationFragment

/** Reserve from the product card: its reserve action, the map of the shops holding the product, one shop picked, its form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ReservationMapTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun cardReserveListsShopsAndReservesInThePickedOne() {
        val user = BackendUser(app)
        app.start()
        app.navigate(R.id.action_global_nav_product_card, ProductCardNavAction(101, 0, null).arguments)
        val card = app.fragment() as ProductCardFragment
        assertTrue(app.idleUntil { card.viewModel.stateHolder.stateFlow.value is ProductCardState.ContentState })
        val content = card.viewModel.stateHolder.stateFlow.value as ProductCardState.ContentState
        card.viewModel.onDeliveryBlockReserveClick(content.productMainData.product)
        assertTrue(app.idleUntil { app.fragment() is ReservationMapFragmentV2 })
        val map = app.fragment() as ReservationMapFragmentV2
        // The backend's shops holding product 101: Тверская (3) and Арбат (1); Невский has none.
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().containsAll(listOf("Магазин на Тверской", "Магазин на Арбате")) })
        assertFalse("Магазин на Невском" in app.texts())
        // A tap on the Arbat shop, then its reserve button.
        val arbat = map.viewModel.mapEventSink.state.value.placemarks.single { it.info.name == "Магазин на Арбате" }
        map.onPlacemarkClick(arbat.point)
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Арбатская" in app.texts() })
        app.tap("Забронировать")
        assertTrue(app.idleUntil { app.fragment() is ReservationFragment })
        val form = (app.fragment() as ReservationFragment).viewModel
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Евгений Онегин" in app.texts() })
        app.tap("Забронировать")
        assertTrue(app.idleUntil { form.store.state.value.isSuccessReservationBottomSheetVisible })
        val reservation = (user.store.get("reservations") as Map<*, *>).values.single()!!
        assertEquals(602, reservation.get("shopId"))
    }
}
