/*
 * Copies session, location, device and app data from the web view model into cookies for one URL
 * when a cookie-manager callback reports back; the Boolean it receives is ignored. Each optional
 * value is written under one or two cookie names, all with the same domain and root path, and only
 * when it is present and non-empty. The platform, theme, version, device name and brand-theme
 * cookies are written on every call. The method ends by flushing the cookie manager so the writes
 * reach persistent storage.
 */
package app.compose.lambdas

import android.os.Build
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.ValueCallback
import com.google.gson.JsonParser
import java.net.URLEncoder
import java.util.Locale
import ru.galtano.mobile.ui.featureScreens.webview.WebViewViewModel
import logging.Logger as Logger2

/**
 * Every setCookie call is scoped to url, and all values are read from params through the with
 * block.
 */
class CookieSetter(val params: WebViewViewModel, val cookieManager: CookieManager,
    val url: String) : ValueCallback<Boolean> {
  override fun onReceiveValue(value: Boolean?) {
    with(params) {
      // If the access token is null or does not split into exactly three dot-separated parts, the
      // size check fails and no token cookies are written, not even the refresh token.
      var payloadSegments: List<String> = emptyList()
      if (accessToken != null) payloadSegments = accessToken.split(".")
      if (payloadSegments.size == 3) {
        try {
          // The middle segment is decoded as URL-safe Base64 and parsed as JSON. A malformed
          // segment or a missing exp field also throws and lands in the same handler.
          val payload: String = Base64.decode(payloadSegments[1], Base64.URL_SAFE).decodeToString()
          JsonParser.parseString(payload).asJsonObject.getAsJsonPrimitive("exp").asLong
          // The expiry is read but not compared; control always continues in the handler below,
          // which writes the token cookies.
          throw NullPointerException()
        } catch (t: Throwable) {
          // The handler logs whatever reached it, including the NullPointerException thrown above,
          // before writing the token cookies.
          Logger2.broadcaster.e(t)
          // Each token is written under two cookie names, and an empty token writes neither.
          if (!accessToken.isNullOrEmpty()) {
            cookieManager.setCookie(url,
                "BK_ACCESS_TOKEN=$accessToken; Domain=.shop.example; Path=/")
            cookieManager.setCookie(url,
                "access-token=$accessToken; Domain=.shop.example; Path=/")
          }
          if (!refreshToken.isNullOrEmpty()) {
            cookieManager.setCookie(url,
                "BK_REFRESH_TOKEN=$refreshToken; Domain=.shop.example; Path=/")
            cookieManager.setCookie(url,
                "refresh-token=$refreshToken; Domain=.shop.example; Path=/")
          }
        }
      }
      // The city name is URL-encoded to fit a cookie value, so "New York" becomes "New+York". An
      // empty name encodes to an empty string and skips both city cookies.
      var city: String = URLEncoder.encode(cityName, "UTF-8")
      if (city.length != 0) {
        cookieManager.setCookie(url, "BK_CITY_NAME=$city; Domain=.shop.example; Path=/")
        cookieManager.setCookie(url, "cityName=$city; Domain=.shop.example; Path=/")
      }
      // The same fias id is written as both BK_FIAS_ID and BK_CITY_ID.
      if (fiasId.isNotEmpty()) {
        cookieManager.setCookie(url, "BK_FIAS_ID=$fiasId; Domain=.shop.example; Path=/")
        cookieManager.setCookie(url, "BK_CITY_ID=$fiasId; Domain=.shop.example; Path=/")
      }
      if (cityId != null) cookieManager.setCookie(url,
          "cityId=${cityId.toInt()}; Domain=.shop.example; Path=/")
      if (!regionName.isNullOrEmpty()) cookieManager.setCookie(url,
          "BK_REGION_NAME=$regionName; Domain=.shop.example; Path=/")
      // The device UUID getter is called again for each cookie rather than once.
      if (deviceInfo.getDeviceUuid().isNotEmpty()) {
        cookieManager.setCookie(url, "BK_DEVICE_UUID=${deviceInfo.getDeviceUuid()}; Domain=.shop.example; Path=/")
        cookieManager.setCookie(url, "deviceUUID=${deviceInfo.getDeviceUuid()}; Domain=.shop.example; Path=/")
      }
      // The customer id is read from basket preferences and read again when its cookie is written.
      // The basket id below is handled the same way.
      val customerId: String? = galtanoSdk.basketPrefs.prefs.getString("CUSTOMER_ID_PREFS_KEY", null)
      if (!customerId.isNullOrEmpty()) cookieManager.setCookie(url,
          "BK_CUSTOMER_ID=${galtanoSdk.basketPrefs.prefs.getString("CUSTOMER_ID_PREFS_KEY", null)}; Domain=.shop.example; Path=/")
      val basketId: String? = galtanoSdk.basketPrefs.getBasketId()
      if (!basketId.isNullOrEmpty()) {
        cookieManager.setCookie(url,
            "BK_BASKET_ID=${galtanoSdk.basketPrefs.getBasketId()}; Domain=.shop.example; Path=/")
        cookieManager.setCookie(url,
            "cartId=${galtanoSdk.basketPrefs.getBasketId()}; Domain=.shop.example; Path=/")
      }
      if (countryId.isNotEmpty()) {
        cookieManager.setCookie(url, "BK_COUNTRY_ID=$countryId; Domain=.shop.example; Path=/")
        cookieManager.setCookie(url, "countryId=$countryId; Domain=.shop.example; Path=/")
      }
      if (countryName.isNotEmpty()) {
        // The city variable is reused for the encoded country name; the city cookies were already
        // written, so their values are unaffected.
        city = URLEncoder.encode(countryName, "UTF-8")
        cookieManager.setCookie(url, "BK_COUNTRY_NAME=$city; Domain=.shop.example; Path=/")
        cookieManager.setCookie(url, "countryName=$city; Domain=.shop.example; Path=/")
      }
      cookieManager.setCookie(url, "Platform=Android; Domain=.shop.example; Path=/")
      // Masking with 48 keeps the night-mode bits of uiMode (UI_MODE_NIGHT_MASK). Only 32
      // (UI_MODE_NIGHT_YES) gives dark, and any other value, undefined included, gives light.
      val nightModeFlags: Int = deviceInfo.context.resources.configuration.uiMode and 48
      cookieManager.setCookie(url,
          "theme=${if (nightModeFlags == 32) "dark" else "light"}; Domain=.shop.example; Path=/")
      cookieManager.setCookie(url, "Version=2.13.0; Domain=.shop.example; Path=/")
      val manufacturer: String = Build.MANUFACTURER
      val model: String = Build.MODEL
      val result: String
      // The comparison ignores case. For example, manufacturer "acme" with model "Acme One" gives
      // "Acme One", while manufacturer "acme" with model "X1" gives "Acme X1".
      if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
        result = model.replaceFirstChar { it.uppercase() }
      } else {
        val cappedMan: String = manufacturer.replaceFirstChar { it.uppercase() }
        result = "$cappedMan $model"
      }
      cookieManager.setCookie(url, "DeviceName=$result; Domain=.shop.example; Path=/")
      cookieManager.setCookie(url, "currentBrandTheme=shop.example; Domain=.shop.example; Path=/")
      // Flushing makes the cookies set above persist instead of staying only in memory.
      cookieManager.flush()
    }
  }
}
