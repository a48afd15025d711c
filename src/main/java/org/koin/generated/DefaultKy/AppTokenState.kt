package org.koin.generated.DefaultKy

/**
 * The SDK's app-token RAM storage as the container resolves it: DiContainerSetup registers
 * WebLinkStoreFactory, which builds a [WebLinkStore], under the AppTokenState key.
 */
typealias AppTokenState = WebLinkStore
