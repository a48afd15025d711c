/*
 * Turns a LinkInformation into a LinkModel and hands it to the callback before returning. The
 * open-in mode comes from the link's own value if present. Otherwise it comes from the SSO open-in
 * setting of the partner defaults config, and if that config is null, OpenInType.DEFAULT is used.
 * Web link, client id and partner colour are copied across.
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
                configInteractor.getConfigStorage().getDefaultsConfig()
        // This fallback is computed even when the link supplies its own value, so
        // getDefaultsConfig is read on every call.
        val defaultOpenInType: OpenInType =
                if (partnerConfig == null)
                    OpenInType.Companion.DEFAULT
                else
                    ViewModeResolver.Companion.fromString(partnerConfig.getSsoOpenIn())
        val openInTypeValue: String? = sdkLinkInfoModel.getOpenIn()
        val openInType: OpenInType =
                if (openInTypeValue != null)
                    ViewModeResolver.Companion.fromString(openInTypeValue)
                else
                    defaultOpenInType
        callback.invoke(
                LinkModel(
                        sdkLinkInfoModel.getWebLink(),
                        sdkLinkInfoModel.getClientId(),
                        sdkLinkInfoModel.getPartnerColorInt(),
                        openInType,
                )
        )
    }
}
