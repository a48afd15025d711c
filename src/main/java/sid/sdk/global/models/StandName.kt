package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * The SDK's stands. The real stand addresses are not part of this tree: every stand's
 * [contourData] points at the local Sber ID stand-in (127.0.0.1), and only [LOCAL] counts as a
 * development stand.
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

    /** The stand's base address (the local stand-in). */
    val url: String
        get() = contourData.baseUrl
}

/** Addresses of one stand: the auth callback and the login/url set. */
class ContourData(val baseUrl: String) {

    fun getUrlAuthCallBack(): String = "$baseUrl/sid/callback"

    fun getUrl(): ContourUrls = ContourUrls(baseUrl)

    companion object {
        /** The local stand-in named in README; no run uses a real stand. */
        val LOCAL_STAND_IN = ContourData("http://127.0.0.1:8089")
    }
}

class ContourUrls(private val baseUrl: String) {
    fun getUrlLogin(): String = "$baseUrl/sid/authorize"
}
