package org.koin.generated.DefaultKy

/**
 * The SDK's auth storage as the container resolves it ([AuthStorageProvider]); [AuthStorageHolder]
 * implements it over the auth RAM storage. Nothing in the tree calls a member of it.
 */
interface AuthStorage
