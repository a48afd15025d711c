/*
 * Each invocation asks ClientInfoProvider.getClientInfo for a ClientInfo using the held provider.
 */
package org.koin.generated.DefaultKy

class ClientInfoProviderFactory(
    private val provider: ClientInfoProvider
) : () -> ClientInfo {
    override fun invoke(): ClientInfo = ClientInfoProvider.getClientInfo(provider)
}
