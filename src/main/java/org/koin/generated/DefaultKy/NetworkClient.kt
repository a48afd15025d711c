package org.koin.generated.DefaultKy

/**
 * The SDK's network client, as the container resolves it by this type (NetworkClientHolderFactory) and
 * NetworkClientHolder hands it on as the clickstream sender's NetClient. Nothing in the tree calls a
 * member of it, and its implementation is not in the tree, so it declares none.
 */
interface NetworkClient
