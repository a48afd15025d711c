/*
 * Builds a ConfigModel for one partner from a ConfigResponse. Each per-partner map is matched on
 * the partner ID ignoring case. When a map has no entry for the partner, the global field is used,
 * then a fixed default.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import sid.sdk.global.models.StandName
import java.util.Calendar
import java.util.Locale

/**
 * Computed once when the file is first loaded; serves as the fallback OIDC web URL.
 */
private val promoUrl = StandName.PROM.url.decodeBase64Safe()

fun ConfigResponse.createSettings(partnerID: String, stand: StandName): ConfigModel {
    val partnerIdLower = partnerID.lowercase()
    val blackListData = blackList
    val versionData = versionData
    // The partner entry is used only if it parses as an Int. For example, "abc" -> "x" fails to
    // parse, so the global value is used, then 1.
    val updateTimeAppToken = updateTimeAppTokenMap?.entries?.find {
        it.key.lowercase() == partnerIdLower
    }?.value?.toIntOrNull() ?: (updateTimeAppToken ?: 1)

    // The value from the map or the global field is replaced by promoUrl when URLUtil rejects it.
    val newSidOidcWeb = (oidcUrlMap?.entries?.find {
        it.key.lowercase() == partnerIdLower
    }?.value ?: sidOidcWebUrl ?: promoUrl).let { url ->
        if (url == promoUrl || !URLUtil.isValidUrl(url)) promoUrl else url
    }

    val defaults = this.defaults ?: DefaultsConfig(ssoOpenIn = this.ssoOpenIn ?: "browser")

    val sidWebViewEnabled = sidWebViewEnabledMap?.entries?.find {
        it.key.lowercase() == partnerIdLower
    }?.value ?: toggles?.sidWebViewEnabled ?: false

    // App2app dialog is enabled by the global toggle or by the partner ID appearing in
    // app2appDialogList. Without toggles, the DOIDC and app-token flags default to true and the
    // new-auth flag to false.
    val toggles = this.toggles?.let { t ->
        val isApp2AppDialogEnabled = t.app2appDialogEnabled || app2appDialogList.map {
            it.lowercase(Locale.ROOT)
        }.contains(partnerIdLower)

        Toggles(
            sidWebViewEnabled,
            t.sidDOIDC2AppEnabled,
            t.sidAppTokenEnabled,
            isApp2AppDialogEnabled,
            t.isNewAuthLogicAndroidEnabled
        )
    } ?: Toggles(
        sidWebViewEnabled,
        true,
        true,
        app2appDialogList.map {
            it.lowercase(Locale.ROOT)
        }.contains(partnerIdLower),
        false,
    )

    // cacheTime stamps the current wall-clock milliseconds at build time.
    return ConfigModel(
        blackList = blackListData,
        stand = stand,
        oidcWebUrl = newSidOidcWeb,
        toggles = toggles,
        versionData = versionData,
        defaults = defaults,
        hostWhiteList = hostWhiteList,
        updateTimeAppToken = updateTimeAppToken,
        cacheTime = Calendar.getInstance().timeInMillis,
    )
}
