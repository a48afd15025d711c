package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri

/**
 * The SDK's sign-in feature: starts a login from a URI that SID.Login.createLoginUri() made
 * (LoginUriHandlerImpl). The container's resolvers and holders name it SidAuthFeatures and ServiceB.
 */
interface LoginUriHandler {
    fun handleLoginUri(parentContext: Context, authUri: Uri)
}

typealias SidAuthFeatures = LoginUriHandler

typealias ServiceB = LoginUriHandler
