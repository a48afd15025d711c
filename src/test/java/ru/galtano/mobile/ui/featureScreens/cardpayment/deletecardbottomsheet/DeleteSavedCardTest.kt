/*
 * Seeds an order for product 101 and a saved card straight into the backend's store, opens card
 * payment for that order, and removes the card through the delete confirmation. The card map is
 * fetched once and kept. It is the store's own mutable map, so the card put in it is what the
 * payment screen loads. Its emptying at the end shows the backend deleted the card. The
 * confirmation is given by posting the sheet's fragment result rather than by tapping its button.
 */
package ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet

import androidx.core.os.bundleOf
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
import ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs

/** Delete a saved card, from the card payment of an order: the confirmation sheet, then the card gone from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DeleteSavedCardTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun confirmedCardIsDeleted() {
        val user = BackendUser(app)
        val orderId = user.order(101)
        // A card as the backend saves one after a payment.
        @Suppress("UNCHECKED_CAST")
        val cards = (user.store.get("users") as Map<Int, Any>)[user.id]!!.get("cards") as MutableMap<String, JsonObject>
        cards["77"] = JsonObject().apply {
            addProperty("type", "paymentToken"); addProperty("id", "77")
            add("attributes", JsonObject().apply {
                addProperty("cardBin", "220000"); addProperty("cardLastFour", "4242"); addProperty("cardType", "MIR")
                add("cardExpire", JsonObject().apply { addProperty("month", "12"); addProperty("year", "30") })
            })
        }
        app.start()
        // Opens card payment as coming from orders, for this order's id as a string and an amount
        // of 450.0.
        app.navigate(R.id.action_card_payment, bundleOf("data" to CardPaymentArgs(CardPaymentArgs.FROM.ORDERS, orderId.toString(), 450.0, false)))
        val payment = (app.fragment() as CardPaymentFragment).viewModel
        assertTrue(app.idleUntil { payment.store.state.value.savedCards.isNotEmpty() })
        // Follows the screen's own order: edit first, then ask to delete the one saved card, which
        // should show the confirmation sheet in the nav host.
        payment.editSavedCards()
        payment.handleDeleteSavedCard(payment.store.state.value.savedCards.single())
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        assertTrue(app.idleUntil { host.childFragmentManager.fragments.any { it is DeleteSavedCardBottomSheet } })
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DeleteSavedCardBottomSheet>().single()
        assertTrue("sheet: ${app.texts(sheet.dialog!!.window!!.decorView)}", app.idleUntil { app.texts(sheet.dialog!!.window!!.decorView).any { "4242" in it } })
        // What the sheet's delete button does.
        app.activity.supportFragmentManager.setFragmentResult("DELETE_SAVED_CARD_CONFIRM", bundleOf("DELETE_SAVED_CARD_CONFIRM" to "77"))
        sheet.dismiss()
        // First the backend's map must lose the card, then the screen's list.
        assertTrue(app.idleUntil { cards.isEmpty() })
        assertTrue(app.idleUntil { payment.store.state.value.savedCards.isEmpty() })
    }
}
