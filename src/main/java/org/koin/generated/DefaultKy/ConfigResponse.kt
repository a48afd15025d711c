package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Config section of the response
 *
 */
@Serializable
data class ConfigResponse(

    /**
     *  Black list
     */
    val blackList: Set<String> = emptySet(),
    val sidOidcWebUrl: String? = null,

    val oidcUrlMap: Map<String, String>? = null,

    /**
     *  Feature toggles
     */
    @Serializable(with = TogglesSerializer::class) val toggles: Toggles? = null,

    val versionData: VersionSdkData = VersionSdkData(),

    val ssoOpenIn: String = "browser",
    val defaults: DefaultsConfig? = null,
    /**
     *  Whitelisted hosts
     */
    val hostWhiteList: Set<String> = emptySet(),

    /**
     *  App2App dialog list
     */
    val app2appDialogList: Set<String> = emptySet(),

    val updateTimeAppToken: Int? = null,

    val updateTimeAppTokenMap: Map<String, String>? = null,

    val sidWebViewEnabledMap: Map<String, Boolean>? = null

)
