/*
 * Exposes methods to a WebView's JavaScript and turns each call into CaptchaEvent values passed to
 * the onEvent callback. A token call forwards the string directly. postEventNative first echoes
 * the raw call as SomethingCalled. It then parses the JSON body and emits a typed event for known
 * names. Any failure is reported as ErrorToTransform, logged to Crashlytics with the name and
 * payload, and signalled to the page by returning false.
 */
package app.compose.lambdas

import android.webkit.JavascriptInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.gson.JsonParser
import logging.Logger as Logger2

class WebViewBridge(private val onEvent: (CaptchaEvent) -> Unit) {
    @JavascriptInterface
    fun onGetToken(token: String) {
        onEvent(CaptchaEvent.CaptchaTokenReceived(token))
    }

    @JavascriptInterface
    fun postEventNative(eventName: String, jsonData: String): Boolean {
        Logger2.setThreadTag("JsToNativeEvent")
        Logger2.logDebug("eventName: $eventName\njsonData: $jsonData")
        return try {
            // This is emitted before parsing, so a listener sees every call even when parsing or
            // dispatch fails later.
            onEvent(CaptchaEvent.SomethingCalled(eventName, jsonData))
            val jsonObj = JsonParser.parseString(jsonData).asJsonObject
            when(eventName){
                "addToCartClick" -> onEvent(CaptchaEvent.AddToBasket(jsonObj.get("productId").asInt))
                "reserveClick" -> {
                    // A missing key makes get return null, so any absent field throws and the call
                    // falls through to the catch block, which returns false.
                    val productId = jsonObj.get("productId").asInt
                    val shopId = jsonObj.get("providerPickpointId").asInt
                    val amount = jsonObj.get("quantityInShop").asInt
                    // shopPrice may arrive as a fractional number
                    val shopPrice = try{
                        jsonObj.get("shopPrice").asInt
                    }catch (e :Exception){
                        jsonObj.get("shopPrice").asDouble.toInt()
                    }
                    onEvent(
                        CaptchaEvent.ReserveNeeded(
                            platformProductId = productId,
                            shopId = shopId,
                            amount = amount,
                            shopPrice = shopPrice
                        )
                    )
                }
                else -> throw IllegalArgumentException("Данная версия приложения не знает такого действия")
            }
            // True tells the page that the event was recognised and its arguments parsed.
            true
        } catch(ex: Throwable){
            onEvent(CaptchaEvent.ErrorToTransform(ex))
            FirebaseCrashlytics.getInstance().log("Ошибка нативного события WebView:\n"+ex)
            FirebaseCrashlytics.getInstance().setCustomKeys {
                key("eventName",eventName)
                key("jsonData",jsonData)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
            Logger2.setThreadTag("JsToNativeEvent")
            Logger2.logInfo("Не удалось понять что это за действие, либо распарсить аргументы(400):\n"
                    +ex.message)
            false
        }
    }
}
