package ru.galtano.mobile.ui.featureScreens.reservation

import app.core2.OpenType
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment

/** Reserve a product in a shop: the form opened by a site page's "reserve", sent to the backend for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ReservationTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun reservesTwoInShop() {
        val user = BackendUser(app)
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/help")
        assertTrue(app.idleUntil { app.fragment() is WebViewFragment })
        // What the page's "reserveClick" calls: product 101 at 450, up to 3 in shop 601 (the reservation map is out of the build).
        (app.fragment() as WebViewFragment).viewModel.callReserve(101, 450, 601, 3)
        assertTrue(app.idleUntil { app.fragment() is ReservationFragment })
        val form = (app.fragment() as ReservationFragment).viewModel
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Евгений Онегин" in app.texts() && "Иван Петров" in app.texts() })
        app.tap("Увеличить количество")
        app.tap("Забронировать")
        assertTrue(app.idleUntil { form.store.state.value.isSuccessReservationBottomSheetVisible })
        val reservation = (user.store.get("reservations") as Map<*, *>).values.single()!!
        assertEquals(listOf(user.id, 601), listOf(reservation.get("userId"), reservation.get("shopId")))
        @Suppress("UNCHECKED_CAST")
        val item = (reservation.get("items") as List<JsonObject>).single()
        assertEquals(listOf("101", "2"), listOf(item.get("productId").asString, item.get("quantity").asString))
    }
}
