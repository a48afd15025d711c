/*
 * Turns a fetched config response into a stored config stamped with the current time and stand,
 * then derives a per-partner ConfigModel from that stored config. createResult lower-cases the
 * partner ID and passes it to resolveUrl, resolveCount and resolveFlags. Each of these matches the
 * ID against lower-cased map keys and falls back to a global value when there is no entry. Any
 * exception while building the model yields null.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import java.util.Calendar
import java.util.Locale
import sid.sdk.global.models.StandName

internal fun ConfigResponse.buildRequest(stand: StandName): StoredSidConfig {
	return StoredSidConfig(
		blackList = this.blackList,
		sidOidcWebUrl = this.sidOidcWebUrl,
		oidcUrlMap = this.oidcUrlMap,
		toggles = this.toggles,
		versionData = this.versionData,
		ssoOpenIn = this.ssoOpenIn,
		defaults = this.defaults
			?: DefaultsConfig(ssoOpenIn = this.ssoOpenIn ?: "browser"),
		hostWhiteList = this.hostWhiteList,
		app2appDialogList = this.app2appDialogList,
		updateTimeAppToken = this.updateTimeAppToken,
		updateTimeAppTokenMap = this.updateTimeAppTokenMap,
		sidWebViewEnabledMap = this.sidWebViewEnabledMap,
		cacheTime = Calendar.getInstance().timeInMillis,
		stand = stand,
	)
}

/**
 * The s argument must already be lower-case, since only map keys are lower-cased here. A candidate
 * is kept only if it differs from the decoded stand URL and passes URLUtil.isValidUrl; otherwise
 * the decoded default is returned.
 */
internal fun resolveUrl(iii: StoredSidConfig, s: String): String {
	val envDefaultUrl = EncodingUtils.decodeBase64Safe(
		iii.stand?.url ?: StandName.PROM.url
	)
	// Per-partner entries are matched by their lower-cased key
	val standSpecificUrl =
		iii.oidcUrlMap?.entries?.firstOrNull { it.key.lowercase(Locale.ROOT) == s }?.value
			?: iii.sidOidcWebUrl
			?: envDefaultUrl
	val url =
		standSpecificUrl.takeIf { it != envDefaultUrl && URLUtil.isValidUrl(it) }
			?: envDefaultUrl
	return url
}

/**
 * Example: with the map {"AbC": "x"} and s = "abc", "x" is not an integer, so the result falls
 * back to updateTimeAppToken, or 1 if that is unset.
 */
internal fun resolveCount(iii: StoredSidConfig, s: String): Int {
	val defaultCount =
		iii.updateTimeAppToken ?: 1
	val countStr =
		iii.updateTimeAppTokenMap?.entries?.firstOrNull { it.key.lowercase(Locale.ROOT) == s }?.value
	return countStr?.toIntOrNull() ?: defaultCount
}

internal fun resolveFlags(iii: StoredSidConfig, s: String): Toggles {
	val enable2App = iii.toggles?.sidWebViewEnabled ?: false
	val enable2AppMap =
		iii.sidWebViewEnabledMap?.entries?.firstOrNull { it.key.lowercase(Locale.ROOT) == s }?.value ?: enable2App
	val isApp2AppList =
		s in (iii.app2appDialogList?.map { it.lowercase(Locale.ROOT) }.orEmpty())
	// The dialog is enabled if the global toggle is on or the partner is in app2appDialogList.
	val app2appDialogEnabled =
		iii.toggles?.app2appDialogEnabled == true || isApp2AppList
	// The stored toggles keep their other fields; a new Toggles is built only when none is stored.
	return iii.toggles?.let {
		Toggles(enable2AppMap, it.sidDOIDC2AppEnabled, it.sidAppTokenEnabled, app2appDialogEnabled, it.isNewAuthLogicAndroidEnabled)
	}
		?: Toggles(enable2AppMap, true, true, app2appDialogEnabled, false)
}

/**
 * Builds the partner's config from the stored one, or returns null if that fails.
 */
internal fun createResult(iii: StoredSidConfig, partnerID: String): ConfigModel? {
	return runCatching {
		val mPartnerID = partnerID.lowercase()
		ConfigModel(
			blackList = iii.blackList.orEmpty(),
			stand = iii.stand ?: StandName.PROM,
			oidcWebUrl = resolveUrl(iii, mPartnerID),
			toggles = resolveFlags(iii, mPartnerID),
			versionData = iii.versionData ?: VersionSdkData(),
			defaults = iii.defaults
				?: DefaultsConfig(ssoOpenIn = iii.ssoOpenIn ?: "browser"),
			hostWhiteList = iii.hostWhiteList.orEmpty(),
			updateTimeAppToken = resolveCount(iii, mPartnerID),
			cacheTime = iii.cacheTime ?: -1L
		)
	}.getOrNull()
}
