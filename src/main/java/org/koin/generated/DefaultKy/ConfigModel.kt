/*
 * Holds SDK settings as an immutable value with a default for every field, so ConfigModel() yields
 * the PROM stand, its base64-decoded url as oidcWebUrl, and empty black and host white lists.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.StandName

data class ConfigModel(
    val blackList: Set<String> = emptySet(),
    val stand: StandName = StandName.PROM,
    val oidcWebUrl: String = EncodingUtils.decodeBase64Safe(StandName.PROM.url),
    val toggles: Toggles = Toggles(0, false, false, false, false, false),
    val versionData: VersionSdkData = VersionSdkData(),
    val defaults: DefaultsConfig = DefaultsConfig("browser"),
    val hostWhiteList: Set<String> = emptySet(),
    val updateTimeAppToken: Int = 1,
    val cacheTime: Long = -1L
)
