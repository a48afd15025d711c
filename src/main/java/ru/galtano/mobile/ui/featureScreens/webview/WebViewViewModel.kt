package ru.galtano.mobile.ui.featureScreens.webview

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.basket.events.BasketEvent
import app.city.platform.LocationRepository
import app.compose.lambdas.AddToCartWebViewEvent
import app.compose.lambdas.CookieSetter
import app.compose.lambdas.LoadingStateHolder
import app.compose.lambdas.StartReserveWebViewEvent
import app.product5.ProductInteractor
import app.product5.SharedProductStore
import basket.interactor.BasketInteractor
import basket2.BasketRepository
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.featureScreens.webview.model.WebViewArgs
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData

import config.AppConfigProvider

import domain.AppInfoProvider

import app.analytics.NavigationLogger as NavigationRepository

import storage.AuthTokenStorage as AuthTokenRepository

import viewmodels.FragmentViewModel

class WebViewViewModel(
    savedState: SavedStateHandle,
    appConfig: AppConfigProvider,
    val authTokenRepository: AuthTokenRepository,
    val navigationRepository: NavigationRepository,
    val appInfoProvider: AppInfoProvider,
    val store: LoadingStateHolder,
    val galtanoSdk: BasketRepository,
    val cartRepository: BasketInteractor,
    val productRepository: ProductInteractor,
    val productCache: SharedProductStore,
    locationRepository: LocationRepository,
) : FragmentViewModel<BasketEvent>(savedState) {
    /** The loading indicator of the page; the add-to-cart and reserve handlers drive it. */
    val loadingController: LoadingStateHolder get() = store

    /** Device id and context for the cookies CookieSetter writes. */
    val deviceInfo: AppInfoProvider get() = appInfoProvider

    /** The page the web view opens (the "data" navigation argument). */
    val captchaUrl: String = savedState.get<WebViewArgs>("data")?.url.orEmpty()
    val title: String = savedState.get<WebViewArgs>("data")?.title.orEmpty()

    /** How the site's session cookie compares with the app's token. */
    enum class CookieStatus { COOKIEEMPTY, EQUAL, DIFFERENT }

    val authCheckerImpl = WebSessionChecker()

    /** The site signed in with other tokens than the app's: the app takes them over. */
    fun onSession(oauthData: OAuthData) {
        authTokenRepository.saveTokens(oauthData)
    }

    /** The page's web view, kept from its loads, so injectJs can reach its scripts. */
    var webView: WebView? = null

    /** Hands the captcha token to the page's scripts; runs on the main thread. */
    fun injectJs(token: String) {
        webView?.evaluateJavascript("onGetToken('$token')", null)
    }

    /** The selected city, read once at construction, as CookieSetter writes it into cookies. */
    private val city = locationRepository.getSelectedCity()
    val cityName: String = city.cityName
    val fiasId: String = city.cityCode
    val cityId: Int? = city.nonGuaranteePlatformId
    val regionName: String? = city.regionName
    val countryId: String = city.countryCode
    val countryName: String = city.countryName

    /** Drops the session cookies, then CookieSetter writes the app's tokens, city and device cookies for [url]. */
    fun removeSessionFromCookie(cookieManager: CookieManager, url: String) {
        cookieManager.removeSessionCookies(CookieSetter(this, cookieManager, url))
    }

    /** The page's "addToCartClick": adds the product to the basket. */
    fun callAddToCart(productId: Int) {
        viewModelScope.launch { AddToCartWebViewEvent(this@WebViewViewModel, productId).run() }
    }

    /** The page's "reserveClick": loads the product and opens the reservation of [count] items in shop [shopId]. */
    fun callReserve(productId: Int, price: Int, shopId: Int, count: Int) {
        viewModelScope.launch { StartReserveWebViewEvent(this@WebViewViewModel, productId, count, shopId, price).run(this) }
    }

    /**
     * Tokens are read once at construction, so later token changes are not seen here.
     */
    val accessToken = authTokenRepository.getAccessToken()
    /**
     * Null when no refresh token is stored.
     */
    val refreshToken: String? = authTokenRepository.preferences.getString("refreshToken", null)
    /**
     * Each config field calls current() separately.
     */
    val primaryUrl = appConfig.current().primaryUrl
    val secondaryUrl = appConfig.current().secondaryUrl

    val clientId = appConfig.current().clientId
    val clientSecret = appConfig.current().clientSecret
    val apiKey = appConfig.current().apiKey
}
