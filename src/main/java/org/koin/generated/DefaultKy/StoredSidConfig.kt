package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import sid.sdk.global.models.StandName

/**
 * The loaded config as ConfigStorage keeps it in its preferences: the response's fields
 * (ConfigResponse.buildRequest), the time it was stored ([cacheTime]) and its [stand];
 * createResult turns it into one partner's ConfigModel.
 */
@Serializable
data class StoredSidConfig(
    val blackList: Set<String>? = null,
    val sidOidcWebUrl: String? = null,
    val oidcUrlMap: Map<String, String>? = null,
    @Serializable(with = TogglesSerializer::class) val toggles: Toggles? = null,
    val versionData: VersionSdkData? = null,
    val ssoOpenIn: String? = null,
    val defaults: DefaultsConfig? = null,
    val hostWhiteList: Set<String>? = null,
    val app2appDialogList: Set<String>? = null,
    val updateTimeAppToken: Int? = null,
    val updateTimeAppTokenMap: Map<String, String>? = null,
    val sidWebViewEnabledMap: Map<String, Boolean>? = null,
    val cacheTime: Long? = null,
    val stand: StandName? = null,
)
