/*
 * Token exchange response whose fields all default to null, so absent JSON keys still decode.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
public data class ExchangeTokenResponse (
    val accessToken : String? = null,
    val scope : List<ScopeItem>? = null,
    val tokenType : String? = null,
    val expiresIn : Int? = null
)
