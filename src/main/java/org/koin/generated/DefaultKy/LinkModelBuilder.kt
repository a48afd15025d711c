/*
 * Builds a LinkModel from SDK link information and hands it to a callback instead of returning it.
 * The open mode is picked in priority order: the link's own openIn value, then the partner
 * defaults config, then Browser.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.LinkInformation

internal class LinkModelBuilder(
        private val storageAppToken: AppTokenStorage,
        private val appTokenRepository: AppTokenRepository,
        private val coroutineScopes: CoroutineScopes,
        private val configInteractor: ConfigLoader,
        private val generalRamStorage: RamStorage,
) {
    fun buildLinkModel(
            sdkLinkInfoModel: LinkInformation,
            callback: Function1<LinkModel,Unit>,
    ) {
        val partnerConfig: DefaultsConfig? =
                configInteractor.getConfigStorage().defaults
        // With no defaults config, the fallback is Browser (the config's own default, "browser").
        // Otherwise the partner's SSO setting is parsed.
        val defaultOpenInType: ViewMode =
                if (partnerConfig == null)
                    ViewMode.Browser
                else
                    ViewModeResolver.fromString(partnerConfig.ssoOpenIn)
        val openInTypeValue: String? = sdkLinkInfoModel.openIn
        // Example: openIn null with a defaults config present gives the parsed ssoOpenIn; any
        // non-null openIn wins over the config.
        val openInType: ViewMode =
                if (openInTypeValue != null)
                    ViewModeResolver.fromString(openInTypeValue)
                else
                    defaultOpenInType
        // The callback runs once, synchronously, on the caller's thread, before buildLinkModel
        // returns.
        callback.invoke(
                LinkModel(
                        sdkLinkInfoModel.webLink,
                        sdkLinkInfoModel.clientId,
                        sdkLinkInfoModel.partnerColorInt,
                        openInType,
                )
        )
    }
}
