/*
 * Hosts a web view inside a Compose scaffold and keeps the page's session in step with the app's
 * session. onCreate calls removeSessionFromCookie for the start URL and builds both clients. The
 * page client compares the app access token with the page's cookies on each resource load and
 * hands OAuth cookie data to onSession when they differ. The chrome client requests location
 * permission before answering a page's geolocation prompt. Content passes both clients, the store
 * state and captchaEventHandler to WebViewContent, and captcha events come back through the view
 * model as BasketEvents handled in handleEvent.
 */
package ru.galtano.mobile.ui.featureScreens.webview

import bottomnav.BasketDestination
import app.ui.sizing.LocalAppColors as LocalColors
import androidx.compose.material3.Scaffold
import app.compose.lambdas.WebViewFragmentArgs
import app.compose.lambdas.CaptchaEvent
import app.basket.events.BasketEvent
import app.basket.events.LoadingAction
import app.basket.events.LoadingType
import app.di.ReservationCartAction
import logging.Logger
import app.snackbar.SnackbarType
import androidx.core.content.ContextCompat

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import ru.galtano.mobile.ui.base.BaseFragment

/**
 *
 * Показывает единственное окно вебвью с кареткой
 *
 */
@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment<BasketEvent, WebViewViewModel>() {

    override val viewModel by viewModels<WebViewViewModel>()
    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Content reads both clients. They are assigned in onCreate, which runs before the fragment's
     * view is composed, so Content never sees them unassigned.
     */
    private lateinit var webViewClient: WebViewClient
    private lateinit var chromeClient: WebChromeClient
    /**
     * Holds the answer for the latest geolocation prompt until the permission result arrives. A
     * newer prompt replaces it, so only the most recent prompt gets answered.
     */
    private lateinit var onLocationPermissionGranted:(Boolean)->Unit

    @Composable
    override fun Content() {
        // Collecting the store state recomposes WebViewContent whenever the view model's store
        // emits a new state.
        val state = viewModel.store.state.collectAsState()
        val backgroundColor = LocalColors.current.background
        Scaffold(
            topBar = { TopBar() },
            snackbarHost = { SnackbarHost() },
            containerColor = backgroundColor,
            content = { paddingValues ->
                WebViewContent(
                    paddingValues,
                    viewModel.captchaUrl,
                    webViewClient,
                    chromeClient,
                    state.value,
                    ::captchaEventHandler
                )
            }
        )
    }

    /**
     * Receives the single events posted by captchaEventHandler and the view model.
     * CaptchaTokenReceived is moved onto the UI thread before the token is handed to injectJs.
     */
    override fun handleEvent(event: BasketEvent) {
        when (event) {
            is BasketEvent.ErrorSnack -> showSnackbar(event.text, SnackbarType.ERROR)
            is BasketEvent.TransferToBasket -> navigate(action = BasketDestination.basket)
            is BasketEvent.NavigateToReservation -> navigate(ReservationCartAction(event.args))
            is BasketEvent.CaptchaTokenReceived -> requireActivity().runOnUiThread { viewModel.injectJs(
                event.token)
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            removeSessionFromCookie(
                CookieManager.getInstance(),
                args.data.url,
            )

            webViewClient = object : WebViewClient() {

                override fun onLoadResource(view: WebView?, url: String?) {
                    // The view model's webView reference is refreshed on every resource load, so
                    // it always points at the view that is currently loading.
                    webView = view

                    if (url != null){

                        val parsedUrl = Uri.parse(url)

                        if (parsedUrl.host != null){
                            val hostMatches = parsedUrl.host?.contains(".shop.example", false) == true
                            if (hostMatches){
                                // A null path gives null == false, which is false, so resources
                                // without a path are skipped along with images. For example,
                                // "/logo.png" is skipped and "/api/cart" is checked.
                                if (parsedUrl.path?.endsWith(".png") == false && parsedUrl.path?.endsWith(".svg") == false && parsedUrl.path?.endsWith(".ico") == false && parsedUrl.path?.endsWith(".webp") == false) {
                                    val currentAppToken = accessToken.toString()
                                    // A missing cookie string becomes empty text before parsing,
                                    // so the session check still runs.
                                    val cookiesMap = CookieManager.getInstance().getCookie(url).orEmpty().parseCookies()

                                    // Only cookie names are logged, values hold session tokens
                                    Logger.tag("WEBVIEW_LOG")
                                    Logger.d("url: $url, cookies: ${cookiesMap.keys.joinToString("\n")}")

                                    // Only DIFFERENT triggers any action. Empty or matching
                                    // cookies leave the session untouched.
                                    when (authCheckerImpl.checkSession(currentAppToken, cookiesMap)) {
                                        WebViewViewModel.CookieStatus.COOKIEEMPTY -> {}//Игнорируем
                                        WebViewViewModel.CookieStatus.EQUAL -> {}//Игнорируем
                                        WebViewViewModel.CookieStatus.DIFFERENT -> {
                                            // The OAuth data is read from the cookies stored for
                                            // ".shop.example", not for the resource URL. A null at
                                            // any step of the chain skips onSession.
                                            CookieManager.getInstance().getCookie(".shop.example")?.parseCookies()?.oAuthData()?.also { oauthData ->
                                                onSession(oauthData)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning true stops the WebView's default handling, and the URL is loaded
                    // into this same view instead. A null request loads nothing but still blocks
                    // navigation.
                    request?.url?.let { uri ->
                        view?.loadUrl(uri.toString())
                    }
                    return true
                }
            }

            chromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback
                ) {
                    // When permission is already held, the prompt is answered at once with retain
                    // set to false, so the page is asked again on its next request.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The prompt's callback is saved here and invoked from
                        // onRequestPermissionsResult with the user's answer.
                        onLocationPermissionGranted = { permitted: Boolean ->
                            callback.invoke(origin, permitted, false)
                        }
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            ACCESS_FINE_LOCATION_REQUEST
                        )

                    } else {
                        callback.invoke(origin, true, false)
                    }
                }
            }
        }

    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            ACCESS_FINE_LOCATION_REQUEST -> {
                var granted = false
                // Either fine or coarse location counts as granted. The index check covers
                // grantResults being shorter than permissions, for example empty when the request
                // is cancelled, and in that case the page is told the permission was denied.
                permissions.forEachIndexed { index, permission ->
                    if ((permission == Manifest.permission.ACCESS_FINE_LOCATION || permission == Manifest.permission.ACCESS_COARSE_LOCATION) &&
                        index < grantResults.size &&
                        grantResults[index] == PackageManager.PERMISSION_GRANTED
                    ) {
                        granted = true
                    }
                }
                // The result may arrive without a prompt having set the callback, so it is invoked
                // only once it has been assigned.
                if (::onLocationPermissionGranted.isInitialized) {
                    onLocationPermissionGranted.invoke(granted)
                }
            }
        }

    }
    /**
     * Maps web captcha events onto view model calls. The token is posted as a BasketEvent so it
     * returns through handleEvent rather than being injected directly.
     */
    private fun captchaEventHandler(captchaEvent: CaptchaEvent) { with(viewModel){
        when (captchaEvent) {
            is CaptchaEvent.AddToBasket -> callAddToCart(captchaEvent.platformProductId)
            is CaptchaEvent.CaptchaTokenReceived -> postSingleEvents(BasketEvent.CaptchaTokenReceived(captchaEvent.token))
            is CaptchaEvent.ErrorToTransform -> {
                // Loading is stopped before the error snackbar, which balances the StartLoading
                // sent for SomethingCalled.
                store.onEvent(LoadingAction.StopLoading.instance)
                postSingleEvents(BasketEvent.ErrorSnack(text = "Что-то пошло не так"))
            }
            is CaptchaEvent.SomethingCalled -> { store.onEvent(LoadingAction.StartLoading(LoadingType.Default)) }
            is CaptchaEvent.ReserveNeeded ->
                callReserve(
                    productId = captchaEvent.platformProductId,
                    price = captchaEvent.shopPrice,
                    shopId = captchaEvent.shopId,
                    count = captchaEvent.amount
                )
        }
    }}

    companion object{
        /**
         * Must match the code passed to requestPermissions so that onRequestPermissionsResult
         * recognises the location answer.
         */
        private const val ACCESS_FINE_LOCATION_REQUEST = 102
    }
}
