package app.user

/*
 * Preset endpoints the debug screen offers in its radio lists: a shown name and the URL that is put
 * into the endpoint field when the preset is picked.
 */

/** A preset for the BK (main API) endpoint. */
data class AuthGrantType(val name: String, val value: String)

/** A preset for the platform endpoint. */
data class AuthMode(val name: String, val value: String)

/** A preset for the in-shop site endpoint. */
data class InShopHost(val name: String, val value: String)
