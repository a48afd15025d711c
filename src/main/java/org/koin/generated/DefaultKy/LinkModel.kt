/*
 * Describes a web link to open; only webLink is required, and the other settings have defaults.
 */
package org.koin.generated.DefaultKy

data class LinkModel(
    val webLink: String,
    val clientId: String? = null,
    val partnerColorInt: Int? = null,
    val openIn: ViewMode? = null,
    val openSsoOption: SsoOptions = SsoOptions.DEFAULT,
)
