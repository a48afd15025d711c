/*
 * Supplies the app and device values that the platform network layer reads through
 * PlatformRequiredHeaders, plus a client secret and a debug endpoint override. App version, user
 * agent and client id are fixed strings, while the device values come from Build and
 * DeviceIdProvider.
 */
package app.user

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.core2.DeviceIdProvider
import com.squareup.moshi.Moshi
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformRequiredHeaders

class RequiredHeadersProvider internal constructor(
    val context: Context,
    val moshi: Moshi,
    private val deviceUuidProvider: DeviceIdProvider,
) : PlatformRequiredHeaders {
    /**
     * Only getInShopUrl reads this private preferences file in this class.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("endpoint_prefs", Context.MODE_PRIVATE)

    /** The in-shop site address set on the debug screen (key_in_shop_endpoint), else [default]. */
    fun getInShopUrl(default: String): String = prefs.getString("key_in_shop_endpoint", null) ?: default

    override fun getAppVersion(): String = "2.13.0"

    override fun getUserAgent(): String = "galtano-android2.13.0 (26900)"

    override fun getClientId(): String = "CLIENT_ID_PLACEHOLDER"

    /** Sent with the client id when the session token is refreshed (OAuthHelper). */
    fun getClientSecret(): String = "CLIENT_SECRET_PLACEHOLDER"

    /**
     * Also used as visitorId when AuthRepository issues an auth request.
     */
    override fun getDeviceUuid(): String = deviceUuidProvider.deviceId.toString()

    /**
     * Avoids repeating the maker when the model already contains it. For example, maker "xiaomi"
     * and model "xiaomi 13" give "Xiaomi 13", while maker "google" and model "Pixel 7" give
     * "Google Pixel 7". The check lowercases both values, but the output keeps MODEL's own case
     * after the first letter.
     */
    override fun getDeviceName(): String =
        Build.MANUFACTURER.lowercase().let { manufacturer ->
            Build.MODEL.lowercase().let { model ->
                if (model.contains(manufacturer)) {
                    Build.MODEL.capitalize()
                } else {
                    "${Build.MANUFACTURER.capitalize()} ${Build.MODEL}"
                }
            }
        }
    override fun getOsVersion(): String = "Android ${Build.VERSION.RELEASE}"
    val sdkVersion = Build.VERSION.SDK_INT
}
