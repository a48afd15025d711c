/*
 * Robolectric test that puts one bonus accrual straight into the backend's stored transaction list
 * for a BackendUser and starts the app. It opens the bonus programme page by link, navigates to
 * the transactions screen, and waits until a shown text contains "заказ №7". The entry is added
 * before app.start(), so it is in the store before the app makes any request.
 */
package ru.galtano.mobile.ui.featureScreens.seldeNex.transactions

import app.core2.OpenType
import com.google.gson.JsonObject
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
import ru.galtano.mobile.ui.featureScreens.seldeNex.detail.SeldeNexDetailFragment

/** Bonus transactions, opened from the programme's "История операций": the user's points history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SeldeNexTransactionsTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun showsPointsHistory() {
        val user = BackendUser(app)
        // An accrual as the backend books one for a placed order.
        @Suppress("UNCHECKED_CAST")
        val history = (user.store.get("users") as Map<Int, Any>)[user.id]!!.get("transactions") as MutableList<JsonObject>
        // Only the note is checked below, through its "заказ №7" part; the id, amount and dates
        // fill out the rest of the record.
        history.add(JsonObject().apply {
            addProperty("id", "1"); addProperty("note", "Начисление за заказ №7"); addProperty("amount", "30.00")
            addProperty("date", "2026-12-01T10:00:00+03:00"); addProperty("activationDate", "2026-12-15T10:00:00+03:00")
            addProperty("expirationDate", "2027-12-01T10:00:00+03:00")
        })
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/bookvolet")
        // Waiting for the detail fragment first makes the transactions screen open from the
        // programme page rather than from the start screen.
        app.idleUntil { app.fragment() is SeldeNexDetailFragment }
        app.navigate(R.id.seldeNexTransactionsFragment)
        assertTrue(app.idleUntil { app.fragment() is SeldeNexTransactionsFragment && app.texts().any { "заказ №7" in it } })
    }
}
