/*
 * Opens checkout and taps the receiver row's change button. It types a new name over the signed-in
 * user's contact and confirms. It then checks the name in checkout's state and on screen.
 */
package ru.galtano.mobile.ui.featureScreens.selectreceiver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutSteps

/** Select receiver, opened from checkout's receiver row: the signed-in user's contact, changed and taken back to checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SelectReceiverTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun changedReceiverGoesBackToCheckout() {
        val checkout = CheckoutSteps.openCheckout(app)
        // This wait is not asserted; if the button never shows, the tap below fails instead.
        app.idleUntil { "Изменить" in app.texts() }
        app.tap("Изменить")
        assertTrue(app.idleUntil { app.fragment() is SelectReceiverFragment })
        assertTrue(app.idleUntil { "Петров Иван" in app.texts() })
        // The name is typed only after the current contact shows, so the form has loaded before
        // any input.
        app.type("Сидорова Мария")
        app.tap("Указать получателя")
        assertTrue(app.idleUntil { app.fragment() is CheckoutFragment })
        // Read from the checkout instance opened at the start, so the new name must reach
        // checkout's state and not only the screen.
        assertEquals("Сидорова Мария", checkout.cartSource.checkoutStateManager.state.receiverInfo.fullName)
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Сидорова Мария" in app.texts() })
    }
}
