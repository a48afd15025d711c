/*
 * Drives the basket tab against AppRun's backend, reaching the backend both through the app and
 * directly over HTTP. openBasket stores sign-in tokens and starts the app. It then reads the
 * basket id the app kept in its preferences and adds product 101 to that basket straight on the
 * backend. Only after that does it open the tab, so the screen's first load already holds the
 * item. Each test then acts on the screen and checks two sides: the view model's CartState.Content
 * through content, and the backend's own copy of the basket through backend.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import android.content.Context
import app.basket4.CartState
import java.net.HttpURLConnection
import java.net.URL
import app.basket2.ProductCardBasketState
import app.basket2.PromocodeState
import app.catalog.basket.ProductSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment
import ru.galtano.mobile.ui.featureScreens.reservationMapV2.ReservationMapFragmentV2

/** The basket tab: the basket the backend holds for the app's basket id, and what the screen's actions change there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BasketFragmentTest {
    @get:Rule
    val app = AppRun()

    private lateinit var basketId: String

    /** Signs in (tokens stored the way the app stores them), starts the app and puts product 101 in its basket. */
    private fun openBasket(signedIn: Boolean = true): BasketFragment {
        if (signedIn) {
            // The returned list is read as access token first and refresh token second; commit
            // writes synchronously, so both are stored before app.start runs.
            val tokens = app.backend.signIn("+79990001122", "Иван", "Петров")
            app.context.getSharedPreferences("OAUTH_PREFS_FILE_NAME", Context.MODE_PRIVATE).edit()
                .putString("accessToken", tokens[0]).putString("refreshToken", tokens[1]).commit()
        }
        app.start()
        // The !! requires the app to have saved a basket id by the time start returns, whether
        // signed in or not.
        basketId = app.context.getSharedPreferences("BASKET_PREFS_FILE_NAME", Context.MODE_PRIVATE)
            .getString("BASKET_ID_PREFS_KEY", null)!!
        backend("POST", "v1/baskets/$basketId/item/", """{"productId":101,"quantity":1}""")
        app.navigate(R.id.navigation_basket)
        val basket = app.fragment() as BasketFragment
        app.idleUntil { basket.viewModel.store.state is CartState.Content }
        app.idle(1000)
        return basket
    }

    private fun content(basket: BasketFragment) = basket.viewModel.store.state as CartState.Content

    /**
     * Sends one plain HTTP request to the backend's local port and returns the body. For a status
     * of 400 or more the error stream is read, so a failed call yields its body instead of
     * throwing.
     */
    private fun backend(method: String, path: String, body: String? = null): String {
        val c = URL("http://127.0.0.1:${app.backend.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.write(body.toByteArray())
        }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    @Test
    fun basketShowsItemAndPlusRaisesQuantity() {
        val basket = openBasket()
        assertTrue(app.texts().toString(), "Евгений Онегин" in app.texts() && "Итого за 1 товар" in app.texts())
        app.tap("Увеличить количество")
        // One copy shows for 450, so two copies bring the discounted total to 900.
        assertTrue(app.idleUntil { content(basket).totalSums.quantity == 2 && content(basket).totalSums.priceWithDiscount == 900 })
        assertTrue(backend("GET", "v1/baskets/$basketId/").contains("\"quantity\":2"))
    }

    @Test
    fun promoCodeIsAppliedAndRemoved() {
        val basket = openBasket()
        app.type("WELCOME10")
        app.tap("Применить")
        assertTrue(app.idleUntil { content(basket).promocodeState.backendResult is PromocodeState.PromocodeResult.PromocodeSuccess })
        // WELCOME10 takes a tenth off the 450 total: 450 − 45 = 405.
        assertEquals(405, content(basket).totalSums.priceWithDiscount)
        assertTrue(backend("GET", "v1/baskets/$basketId/").contains("\"isApplied\":true"))
        app.tap("Очистить")
        assertTrue(app.idleUntil { content(basket).totalSums.priceWithDiscount == 450 })
        // Clearing removes the code from the backend's basket, not just from the screen.
        assertFalse(backend("GET", "v1/baskets/$basketId/").contains("WELCOME10"))
    }

    @Test
    fun unknownPromoCodeIsRejected() {
        val basket = openBasket()
        app.type("NOSUCHCODE")
        app.tap("Применить")
        assertTrue(app.idleUntil { content(basket).promocodeState.backendResult is PromocodeState.PromocodeResult.PromocodeNotFound })
        assertEquals(450, content(basket).totalSums.priceWithDiscount)
    }

    @Test
    fun recommendationsShelfShowsBackendProductsAndWhereToBuyOpensTheirShops() {
        val basket = openBasket()
        // Kept as a lambda, so each call rereads the current state while idleUntil polls.
        val shelf = { content(basket).shelves.filterIsInstance<ProductSection.RecommendationsSection>().firstOrNull()?.products.orEmpty() }
        assertTrue(app.idleUntil { shelf().isNotEmpty() })
        // The cast fails if the shelf holds any other kind of card.
        val products = shelf().map { (it as ProductCardBasketState.PlatformProduct) }
        // The basket's own product on the shelf is marked as in the basket, with its basket line's quantity.
        val onegin = products.single { it.product.title == "Евгений Онегин" }
        assertEquals(LocalProductState.ADDED_TO_CART, onegin.product.state)
        assertEquals(1, onegin.basketQuantity)
        // Анна Каренина is out of online stock and held by one Moscow shop (Арбат, 2): the shelf offers "where to buy".
        assertEquals(LocalProductState.WHERE_TO_BUY, products.single { it.product.title == "Анна Каренина" }.product.state)
        assertTrue(app.texts().toString(), "Анна Каренина" in app.texts())
        app.tap("Где купить?")
        assertTrue(app.idleUntil { app.fragment() is ReservationMapFragmentV2 })
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Магазин на Арбате" in app.texts() })
        // Only the shop that holds the book is listed on the map.
        assertFalse("Магазин на Тверской" in app.texts())
    }

    @Test
    fun checkoutButtonOpensCheckoutWithBasketTotals() {
        openBasket()
        app.tap("Оформить заказ")
        assertTrue(app.idleUntil { app.fragment() is CheckoutFragment })
        val checkout = (app.fragment() as CheckoutFragment).viewModel
        assertTrue(app.idleUntil { checkout.store.state.basketDomain.items.size == 1 && checkout.store.state.error == null })
    }

    @Test
    fun checkoutWithoutSignInAsksToSignIn() {
        // Without tokens the basket still exists, but checkout sends the user to phone input.
        openBasket(signedIn = false)
        app.tap("Оформить заказ")
        assertTrue(app.idleUntil { app.fragment() is AuthPhoneInputFragment })
    }
}
