package ru.galtano.mobile.ui.featureScreens.preoder

import app.di.ProductCardNavAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment

/** Preorder of an unreleased product: the card's main button opens the preorder screen, which goes on to checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PreorderTest {
    @get:Rule
    val app = AppRun()

    /** Opens the card of the preorder product 105 and presses its main button. */
    private fun openPreorder(): PreorderFragment {
        app.start()
        app.navigate(R.id.action_global_nav_product_card, ProductCardNavAction(105, 0, null).arguments)
        assertTrue(app.idleUntil { "Предзаказ" in app.texts() })
        app.tap("Предзаказ")
        assertTrue(app.idleUntil { app.fragment() is PreorderFragment })
        return app.fragment() as PreorderFragment
    }

    @Test
    fun preorderOfTwoGoesToCheckout() {
        BackendUser(app)
        openPreorder()
        assertTrue(app.idleUntil { "Сказки Пушкина" in app.texts() })
        app.tap("Увеличить количество")
        // The backend's checkout summary and personal offer for two: 3% of 1 100 earned.
        assertTrue(app.idleUntil { "+33 бонусов" in app.texts() })
        assertTrue("Итого за 2 товара" in app.texts())
        app.tap("Оформить заказ")
        assertTrue(app.idleUntil { app.fragment() is CheckoutFragment })
        assertEquals(2, (app.fragment() as CheckoutFragment).viewModel.argsHolder.value.data.product?.quantity)
    }

    @Test
    fun guestIsSentToSignInBeforeCheckout() {
        openPreorder()
        assertTrue(app.idleUntil { "Оформить заказ" in app.texts() })
        app.tap("Оформить заказ")
        assertTrue(app.idleUntil { app.fragment() is AuthPhoneInputFragment })
    }
}
