package ru.galtano.mobile.ui.featureScreens.favourites

import android.content.Context
import android.view.View
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps
import app.category2.CategoryViewState
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment

/** The favourites tab: a product bookmarked in the catalog is listed there and can be taken off again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FavouritesFragmentTest {
    @get:Rule
    val app = AppRun()

    private lateinit var accessToken: String

    private fun signIn() {
        val tokens = app.backend.signIn("+79990003344", "Ольга", "Смирнова")
        accessToken = tokens[0]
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
        val catalog = CatalogSteps.openCategory(app, "Книги")
        val products = ((catalog.viewModel.eventSink.state.value as CategoryViewState.Content).productsListState.productsState
            as PagingState.Content<ProductCatalogStateful>).products
        val index = products.indexOfFirst { it.title == "Мойдодыр" }
        catalog.viewModel.onProductFavoriteBtnClick(products[index], index)
        assertTrue("wishlist: ${wishlist()}", app.idleUntil { "\"104\"" in wishlist() })
        val badge = app.activity.mainBinding!!.navView.findViewById<View>(R.id.navigation_favorites)!!.findViewById<TextView>(R.id.badge)!!
        assertTrue("favourites tab badge '${badge.text}'", app.idleUntil { badge.visibility == View.VISIBLE && badge.text == "1" })
        app.navigate(R.id.navigation_favorites)
        val favourites = app.fragment() as FavouritesFragment
        val listed = { ((favourites.viewModel.reducer.state.value as? FavouritesState.Content)?.favoritePagingState as? PagingState.Content)?.products.orEmpty() }
        app.idleUntil { listed().isNotEmpty() }
        assertEquals(listOf("Мойдодыр"), listed().map { it.title })
        favourites.viewModel.toggleFavorite(listed().first())
        assertTrue("wishlist: ${wishlist()}", app.idleUntil { "\"104\"" !in wishlist() })
    }

    @Test
    fun bookmarkWithoutSignInOffersSignIn() {
        val catalog = CatalogSteps.openCategory(app, "Книги")
        val state = { catalog.viewModel.eventSink.state.value as CategoryViewState.Content }
        val products = (state().productsListState.productsState as PagingState.Content<ProductCatalogStateful>).products
        catalog.viewModel.onProductFavoriteBtnClick(products[0], 0)
        assertTrue("state: ${state().noAuthBtmSheetType}", app.idleUntil { state().noAuthBtmSheetType == NoAuthType.FAV })
        catalog.viewModel.onGoToAuthClick()
        assertTrue(app.idleUntil { app.fragment() is AuthPhoneInputFragment })
    }
}
