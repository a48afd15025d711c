/*
 * Exercises bookmarking against the stub backend. A signed-in user's bookmark is checked in two
 * places: the backend wishlist, read over HTTP with the stored access token, and the favourites
 * tab badge. signIn must run before wishlist, since it sets the lateinit token and writes both
 * tokens to the preferences the app reads. bookmarks walks the view tree to the Compose roots to
 * reach the bookmark buttons' click actions directly, so two clicks can be fired without idling
 * between them. Without sign-in, the bookmark opens a dialog, whose text and button are searched
 * in the dialog's own window.
 */
package ru.galtano.mobile.ui.featureScreens.favourites

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment

/** The favourites tab: a product bookmarked in the catalog is listed there and can be taken off again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FavouritesFragmentTest {
    @get:Rule
    val app = AppRun()

    /**
     * Set by signIn. Calling wishlist before it throws UninitializedPropertyAccessException.
     */
    private lateinit var accessToken: String

    private fun signIn() {
        // tokens[0] is stored as the access token and tokens[1] as the refresh token.
        val tokens = app.backend.signIn("+79990003344", "Ольга", "Смирнова")
        accessToken = tokens[0]
        // commit writes synchronously, so the tokens are in place before the catalog is opened.
        app.context.getSharedPreferences("OAUTH_PREFS_FILE_NAME", Context.MODE_PRIVATE).edit()
            .putString("accessToken", tokens[0]).putString("refreshToken", tokens[1]).commit()
    }

    /** The backend's wishlist of the signed-in user, as its raw JSON. */
    private fun wishlist(): String {
        val c = URL("http://127.0.0.1:${app.backend.port()}/v1/wishlist/").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $accessToken")
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun productBookmarkedInCatalogIsListedAndRemoved() {
        signIn()
        CatalogSteps.openCategory(app, "Книги")
        // The first card's bookmark: Евгений Онегин (101).
        app.tap("В избранное")
        // The product id is matched with its quotes, so 101 inside another id such as 1010 does
        // not count.
        assertTrue("wishlist: ${wishlist()}", app.idleUntil { "\"101\"" in wishlist() })
        val badge = app.activity.mainBinding!!.navView.findViewById<View>(R.id.navigation_favorites)!!.findViewById<TextView>(R.id.badge)!!
        assertTrue("favourites tab badge '${badge.text}'", app.idleUntil { badge.visibility == View.VISIBLE && badge.text == "1" })
        app.navigate(R.id.navigation_favorites)
        assertTrue(app.texts().toString(), app.idleUntil { "Евгений Онегин" in app.texts() })
        app.tap("В избранное")
        assertTrue("wishlist: ${wishlist()}", app.idleUntil { "\"101\"" !in wishlist() })
    }

    /** The bookmark buttons on screen, in tree order. */
    private fun bookmarks(view: View = app.activity.window.decorView): List<SemanticsNode> = when {
        // With merging on, a button's child content descriptions are merged into its clickable
        // node, so the filter finds the label on the node that holds the action.
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && "В избранное" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { bookmarks(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bookmarkTappedTwiceCountsOnce() {
        signIn()
        CatalogSteps.openCategory(app, "Книги")
        assertTrue(app.idleUntil { bookmarks().isNotEmpty() })
        // The first card's bookmark, tapped twice in quick succession: the second tap comes before the first one's answer.
        val onClick = bookmarks().first().config[SemanticsActions.OnClick].action!!
        // The two calls run back to back without idling, so the second click is handled before the
        // backend answers the first.
        onClick()
        onClick()
        assertTrue("wishlist: ${wishlist()}", app.idleUntil { "\"101\"" in wishlist() })
        // Idles a further while after the wishlist holds 101, giving a late second add time to
        // reach the badge before it is checked.
        app.idle(2000)
        val badge = app.activity.mainBinding!!.navView.findViewById<View>(R.id.navigation_favorites)!!.findViewById<TextView>(R.id.badge)!!
        assertTrue("favourites tab badge '${badge.text}'", badge.visibility == View.VISIBLE && badge.text == "1")
    }

    @Test
    fun bookmarkWithoutSignInOffersSignIn() {
        CatalogSteps.openCategory(app, "Книги")
        app.tap("В избранное")
        // A lambda, because the dialog exists only after the tap has been handled.
        val sheet = { ShadowDialog.getLatestDialog()?.window?.decorView }
        assertTrue(app.idleUntil { sheet()?.let { "Войдите, чтобы видеть избранное на всех устройствах" in app.texts(it) } == true })
        app.tap("Войти", sheet()!!)
        assertTrue(app.idleUntil { app.fragment() is AuthPhoneInputFragment })
    }
}
