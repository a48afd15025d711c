/*
 * Keeps an AppTokenStorage as a private property and also takes a WebLinkStore argument.
 */
package org.koin.generated.DefaultKy

class AppTokenHolder(
    private val storageAppToken: AppTokenStorage,
    storageRam: WebLinkStore
)
