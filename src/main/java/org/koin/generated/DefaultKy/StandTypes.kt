package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * The OIDC stand the SDK talks to: [encodedParam] is the stand parameter appended to partner SSO
 * links, kept encoded as the SDK keeps it.
 */
data class OidcStand(val encodedParam: String)

/** The OIDC stand StandStorage starts with; its parameter is not part of this tree. */
object OidcStandDefaults {
    val initial = OidcStand(encodedParam = "")
}

/** The clickstream (analytics) stands that the loaded config names. */
class ClientConfig

/** What StandStorage starts with before a config names the clickstream stands: none. */
object SdkDefaults {
    val clickStreamStands: ClientConfig? = null
}

/** The SSO part of a widget's click: the partner SSO url to open. */
@Serializable
data class SsoConfig(val url: String? = null)
