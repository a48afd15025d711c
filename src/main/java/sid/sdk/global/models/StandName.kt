package sid.sdk.global.models

import android.content.Context
import kotlinx.serialization.Serializable
import org.koin.generated.DefaultKy.inject

/**
 * The SDK's stands. The real stand addresses are not part of this tree: every stand's
 * [contourData] is the address the endpoint setting [ContourData.KEY_SID_ENDPOINT] gives, and only [LOCAL]
 * counts as a development stand.
 */
@Serializable
enum class StandName {
    CLOUD_IFT,
    CLOUD_PSI,
    ESA_IFT,
    ESA_PSI,
    PROM,
    LOCAL;

    val isDevStand: Boolean
        get() = this == LOCAL

    val contourData: ContourData
        get() = ContourData.LOCAL_STAND_IN

    /** The stand's base address (from the endpoint setting). */
    val url: String
        get() = contourData.baseUrl
}

/** Addresses of one stand: the auth callback and the login/url set. */
class ContourData(val baseUrl: String) {

    fun getUrlAuthCallBack(): String = "$baseUrl/sid/callback"

    fun getUrl(): ContourUrls = ContourUrls(baseUrl)

    companion object {
        /**
         * The endpoint setting of the Sber ID stand, beside the app's backend endpoints (preferences endpoint_prefs):
         * the stand's base address, read anew on each use; this machine's port 8089 until one is set.
         */
        const val KEY_SID_ENDPOINT = "key_sid_endpoint"

        val LOCAL_STAND_IN: ContourData
            get() = ContourData(
                inject<Context>().value.getSharedPreferences("endpoint_prefs", Context.MODE_PRIVATE)
                    .getString(KEY_SID_ENDPOINT, null) ?: "http://127.0.0.1:8089"
            )
    }
}

class ContourUrls(private val baseUrl: String) {
    fun getUrlLogin(): String = "$baseUrl/sid/authorize"
}
