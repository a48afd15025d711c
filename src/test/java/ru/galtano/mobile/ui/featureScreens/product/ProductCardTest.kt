package ru.galtano.mobile.ui.featureScreens.product

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.di.ProductCardNavAction
import com.google.gson.JsonParser
import app.product.actions.ProductCardState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.matomo.sdk.QueryParams
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.call
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.R

/** The product card, opened the way the shelves open it (action_global_nav_product_card with ProductCardNavAction). */
@RunWith(RobolectricTestRunner::class)
// A phone tall enough to show the card down to its description (its buy block, its push toggle) without scrolling.
@Config(qualifiers = "w400dp-h2000dp")
class ProductCardTest {
    @get:Rule
    val app = AppRun()

    private fun open(productId: Int): ProductCardFragment {
        app.navigate(R.id.action_global_nav_product_card, ProductCardNavAction(productId, 0, null).arguments)
        val f = app.fragment() as ProductCardFragment
        assertTrue(app.idleUntil { f.viewModel.stateHolder.stateFlow.value is ProductCardState.ContentState })
        return f
    }

    private fun ProductCardFragment.content() = viewModel.stateHolder.stateFlow.value as ProductCardState.ContentState

    private fun backendStore() = app.backend.get("store")!!

    @Test
    fun cardShowsTitleAndAuthorsAndPutsProductInBasket() {
        app.start()
        open(101)
        // The title item and the authors item under it (the top bar shows the title alone).
        assertTrue(app.idleUntil { ("Евгений Онегин" to "Пушкин Александр Сергеевич") in app.texts().zipWithNext() })
        app.tap("Купить")
        assertTrue(app.idleUntil { "Оформить" in app.texts() })
        val baskets = (backendStore().get("baskets") as Map<*, *>).values
        assertEquals(listOf(101), baskets.flatMap { b -> (b!!.get("items") as List<*>).map { it!!.get("productId") } })
    }

    @Test
    fun signedInUserAddsProductToFavourites() {
        val user = BackendUser(app)
        app.start()
        open(101)
        val favourites = { (user.store.get("users") as Map<*, *>)[user.id]!!.get("favourites") as Set<*> }
        app.tap("В избранное")
        assertTrue(app.idleUntil { favourites() == setOf(101) })
    }

    @Test
    fun guestBookmarkAsksToSignIn() {
        app.start()
        open(101)
        app.tap("В избранное")
        assertTrue(app.idleUntil {
            ShadowDialog.getLatestDialog()?.let { "Войдите, чтобы видеть избранное на всех устройствах" in app.texts(it.window!!.decorView) } == true
        })
        assertTrue((backendStore().get("users") as Map<*, *>).isEmpty())
    }

    @Test
    fun viewedProductIsRememberedOnTheNextCard() {
        app.start()
        open(101)
        // The card's view event carries the product's rating (the average of its reviews in the backend).
        val rating = (backendStore().call("rating", 101) as DoubleArray)[0].toString()
        val tracker = app.activity.appAnalyticsManager.matomoLogger.getTracker()!!
        assertTrue(app.idleUntil {
            tracker.getTracked().filter { it.get(QueryParams.EVENT_CATEGORY) == "view_item" }.any {
                JsonParser.parseString(it.toMap()["dimension1"]).asJsonObject["items"].asJsonArray[0].asJsonObject["personal_price"].asString == rating
            }
        })
        val next = open(102)
        assertTrue(app.idleUntil {
            next.content().productShelves.watchedShelve.products.map { it.bkId } == listOf("101")
        })
    }

    @Test
    fun unavailableProductSubscribesToBackInStockPush() {
        val user = BackendUser(app)
        @Suppress("UNCHECKED_CAST")
        val subscriptions = (user.store.get("users") as Map<*, *>)[user.id]!!.get("subscriptions") as MutableMap<String, Boolean>
        subscriptions["mobilepush"] = false
        shadowOf(app.context as android.app.Application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        app.start()
        open(103)
        assertTrue(app.idleUntil { pushSwitch()?.config?.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off })
        pushSwitch()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(app.idleUntil { subscriptions["mobilepush"] == true })
        assertTrue(app.idleUntil { pushSwitch()?.config?.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On })
    }

    @Test
    fun authorTapOpensTheAuthorsPage() {
        app.start()
        open(101)
        assertTrue(app.idleUntil { touch("Пушкин Александр Сергеевич") })
        app.idle()
        // 101's author in the backend: Пушкин, whose page is /author/pushkin.
        assertEquals("https://www.bookshop.example/author/pushkin", shadowOf(app.activity).nextStartedActivity?.dataString)
    }

    // Touches the start of the text a finger would touch (a link in a text has no click action of its own).
    private fun touch(text: String, view: View = app.activity.window.decorView): Boolean = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.boundsInRoot?.let { b ->
                val t = SystemClock.uptimeMillis()
                listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50).forEach { (action, time) ->
                    val event = MotionEvent.obtain(t, time, action, b.left + 10f, b.center.y, 0)
                    (view as View).dispatchTouchEvent(event)
                    event.recycle()
                }
                true
            } ?: false
        is ViewGroup -> (0 until view.childCount).any { touch(text, view.getChildAt(it)) }
        else -> false
    }

    // The card's push toggle: its switch has no words of its own, so it is found by its role.
    private fun pushSwitch(view: View = app.activity.window.decorView): SemanticsNode? = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { pushSwitch(view.getChildAt(it)) }
        else -> null
    }

    // The card's lower blocks, each loaded once the product is shown; a window tall enough to draw the whole list.
    @Test
    @Config(qualifiers = "w400dp-h6000dp")
    fun similarShelfShowsTheBackendsSimilarProducts() {
        app.start()
        open(101)
        // The backend's similar products of 101 are those of its author or its category: Сказки Пушкина.
        assertTrue(app.idleUntil { "Сказки Пушкина" in app.texts().dropWhile { it != "Похожие товары" } })
    }

    @Test
    @Config(qualifiers = "w400dp-h6000dp")
    fun otherEditionsShowTheBackendsOtherEdition() {
        app.start()
        open(101)
        // The backend's other edition of 101 (the same author): Сказки Пушкина at 550 ₽.
        assertTrue(app.idleUntil { app.texts().zipWithNext().any { (heading, price) -> heading == "Другие издания" && price.filter(Char::isDigit) == "550" } })
    }

    @Test
    @Config(qualifiers = "w400dp-h6000dp")
    fun deliveryBlockNamesTheCityAndTheBackendsCourierTariff() {
        app.start()
        val card = open(101)
        val city = card.viewModel.cityInteractor.cityRepository.getSelectedCity().cityName
        assertTrue(app.idleUntil { ("Выберите город" to city) in app.texts().zipWithNext() })
        // The backend's courier tariff costs 299 ₽.
        assertTrue(app.idleUntil { app.texts().zipWithNext().any { (option, cost) -> option.startsWith("Курьером") && cost.filter(Char::isDigit) == "299" } })
    }

    @Test
    @Config(qualifiers = "w400dp-h6000dp")
    fun seriesRowShowsTheProductsSeries() {
        app.start()
        open(101)
        // 101 is in the backend's series 31, Русская классика.
        assertTrue(app.idleUntil { ("Серия" to "Русская классика") in app.texts().zipWithNext() })
    }

    @Test
    @Config(qualifiers = "w400dp-h6000dp")
    fun reviewsBlockShowsTheBackendsReviewsNewestFirst() {
        app.start()
        open(101)
        // 101's two reviews in the backend: the block's pager opens on the newer.
        assertTrue(app.idleUntil { app.texts().dropWhile { it != "Отзывы" }.firstOrNull { it in listOf("Хорошая бумага.", "Прекрасное издание.") } == "Хорошая бумага." })
    }
}
