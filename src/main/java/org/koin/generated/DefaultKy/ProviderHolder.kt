/*
 * Exposes the two constructor providers as MetaProvider and ProfileProvider properties.
 */
package org.koin.generated.DefaultKy

class ProviderHolder(
    metaProvider: ClientInfoProvider,
    profileProvider: LocaleInfoProvider
) : ProviderContract {
    val metaProvider: MetaProvider = metaProvider
    val profileProvider: ProfileProvider = profileProvider
}
