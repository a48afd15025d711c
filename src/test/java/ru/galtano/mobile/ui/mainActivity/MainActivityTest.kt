/*
 * Tests the main activity's entry points. Each test drives one way in: a first start, a tab tap, a
 * view intent, `openLink`, a push intent or an in-app callback. It then polls with `idleUntil`
 * until the expected fragment, text or tracked event appears. The assertion messages carry the
 * current fragment and texts, so a failure shows where the app ended up.
 */
package ru.galtano.mobile.ui.mainActivity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.core2.OpenType
import cloud.galvenor.mobile_sdk.Galvenor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.matomo.sdk.QueryParams
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogFragment
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps
import ru.galtano.mobile.ui.featureScreens.onboarding.notifications.OnboardingNotificationFragment
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment
import ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment
import ru.galtano.mobile.ui.featureScreens.webview.model.WebViewArgs

/** The activity's shell: the start's routing, the tabs, and the links it opens (deep links, pushes, in-app messages). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MainActivityTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun firstStartGoesToOnboarding() {
        // Starting with `onboarded = false` makes the start route to the notifications onboarding,
        // not the main screen.
        app.start(onboarded = false)
        val shown = app.idleUntil { app.fragment() is OnboardingNotificationFragment }
        // Only the fragment is waited for; the "Позже" text is then checked once, alongside it.
        assertTrue("fragment ${app.fragment()} texts ${app.texts()}", shown && "Позже" in app.texts())
    }

    @Test
    fun bottomTabOpensCatalog() {
        app.start()
        app.tap("Каталог")
        assertTrue("fragment ${app.fragment()}", app.idleUntil { app.fragment() is CatalogFragment })
    }

    @Test
    fun productAddedToBasketShowsOnBasketTabBadge() {
        // `openCategory` starts the app itself, since no `app.start` call precedes it here.
        CatalogSteps.openCategory(app, "Книги")
        val badge = app.activity.mainBinding!!.navView.findViewById<View>(R.id.navigation_basket)!!.findViewById<TextView>(R.id.badge)!!
        // The badge must be hidden before any purchase; only then does the wait for the buy button
        // run.
        assertTrue(badge.visibility == View.GONE && app.idleUntil { "Купить" in app.texts() })
        app.tap("Купить") // Евгений Онегин's, the first product
        // One tap puts one product in the basket, so the badge turns visible with the text "1".
        assertTrue("badge '${badge.text}'", app.idleUntil { badge.visibility == View.VISIBLE && badge.text == "1" })
    }

    @Test
    fun productLinkOpensProductCard() {
        app.start()
        // The slug ends in the product's id, 101, which the card resolves to the book it displays.
        app.activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://galtano.ru/product/evgeniy-onegin-101/")))
        val shown = app.idleUntil { app.fragment() is ProductCardFragment && "Евгений Онегин" in app.texts() }
        assertTrue("fragment ${app.fragment()} texts ${app.texts()}", shown)
    }

    @Test
    fun unknownLinkOpensWebView() {
        app.start()
        // The link has no scheme; the assertion below expects the web view to receive it with
        // https added.
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "galtano.ru/no-such-page")
        assertTrue("fragment ${app.fragment()}", app.idleUntil { app.fragment() is WebViewFragment })
        // The web view's arguments are read under the "data" key.
        val args = app.fragment().requireArguments().getParcelable<WebViewArgs>("data")
        assertEquals("https://galtano.ru/no-such-page", args?.url)
    }

    @Test
    fun openedLinkIsTracked() {
        app.start()
        // `getTracked()` lists the queries the tracker has recorded, which the wait scans for the
        // deep-link event.
        val tracker = app.activity.appAnalyticsManager.matomoLogger.getTracker()!!
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/catalog")
        val tracked = app.idleUntil { tracker.getTracked().any { it.get(QueryParams.EVENT_CATEGORY) == "deep_link" } }
        assertTrue("tracked ${tracker.getTracked().map { it.get(QueryParams.EVENT_CATEGORY) }}", tracked)
    }

    @Test
    fun pushClickOpensItsLink() {
        app.start()
        // A push click arrives as an intent carrying the push's unique key and its URL. Handling
        // it opens the URL and records a "PushClicked" event paired with that key.
        val push = Intent(app.context, MainActivity::class.java)
            .putExtra(Galvenor.EXTRA_PUSH_UNIQUE_KEY, "push-1")
            .putExtra(Galvenor.EXTRA_PUSH_URL, "https://galtano.ru/catalog")
        app.activity.handleIntent(push)
        assertTrue("fragment ${app.fragment()}", app.idleUntil { app.fragment() is CatalogFragment })
        assertTrue(Galvenor.sent.contains("PushClicked" to "push-1"))
    }

    @Test
    fun backendRequiringUpdateShowsUpdateScreenWithoutBottomBar() {
        // The required version is set before the start, so the start's check already sees it.
        app.backend.requireAppVersion("99.0")
        app.start()
        val navView = app.activity.mainBinding!!.navView
        // The update screen is recognised by the bottom bar being gone together with its "Перейти
        // в каталог" text.
        val shown = app.idleUntil { navView.visibility == View.GONE && "Перейти в каталог" in app.texts() }
        assertTrue("bottom bar ${navView.visibility}, texts ${app.texts()}", shown)
    }

    @Test
    fun inAppMessageClickOpensItsLink() {
        app.start()
        // The callback is registered during the start; `!!` fails the test if none was set.
        Galvenor.inAppCallback!!.onInAppClick("in-app-1", "https://galtano.ru/product/evgeniy-onegin-101", "")
        assertTrue("fragment ${app.fragment()}", app.idleUntil { app.fragment() is ProductCardFragment })
    }
}
