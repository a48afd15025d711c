/*
 * Holds optional SSO fields (a web link, where to open it, a client id and a partner color) under
 * the same names for Gson and kotlinx.serialization.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SSOModel(
    @SerializedName("webLink")
    val webLink: String? = null,
    @SerializedName("openIn")
    val openIn: String? = null,
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("partnerColor")
    val partnerColor: String? = null,
)
