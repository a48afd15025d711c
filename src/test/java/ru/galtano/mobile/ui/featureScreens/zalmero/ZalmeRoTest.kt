/*
 * Checks that the pickup point chosen on the map, through `CheckoutSteps`, is shown by its
 * address. It also checks that the point is stored both in the delivery step's pickup state and in
 * the checkout state manager.
 */
package ru.galtano.mobile.ui.featureScreens.zalmero

import app.delivery.PickupSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutSteps

/** Pickup-point map, opened from checkout's delivery step: the point chosen there becomes the order's pickup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ZalmeRoTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun chosenPointBecomesThePickup() {
        val checkout = CheckoutSteps.openCheckout(app)
        val (delivery, point) = CheckoutSteps.choosePickupPointOnMap(app, checkout)
        assertTrue("texts: ${app.texts()}", app.idleUntil { point.address in app.texts() })
        assertEquals(point.id, delivery.pickupActions.state.pickupDetailInfo?.point?.id)
        // The cast to `PickupSelection` throws if the checkout holds another delivery kind, which
        // fails the test as well.
        assertEquals(point.id, (checkout.cartSource.checkoutStateManager.state.delivery() as PickupSelection).point?.id)
    }
}
