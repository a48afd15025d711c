package app.user

/*
 * Preset endpoints the debug screen offers in its radio lists: a shown name and the URL that is put
 * into the endpoint field when the preset is picked.
 */

/** A preset for the BK (main API) endpoint. */
data class AuthGrantType(val name: String, val value: String) {
    companion object {
        /** The presets the debug screen lists: the app's default endpoint (Endpoint.ApiConfig.apiUrl). */
        val entries: List<AuthGrantType> = listOf(AuthGrantType("default", "https://api.store.example/api/"))
    }
}

/** A preset for the platform endpoint. */
data class AuthMode(val name: String, val value: String) {
    companion object {
        /** The presets the debug screen lists: the app's default endpoint (Endpoint.ApiConfig.agrUrl). */
        val entries: List<AuthMode> = listOf(AuthMode("default", "https://agr.store.example/"))
    }
}

/** A preset for the in-shop site endpoint. */
data class InShopHost(val name: String, val value: String) {
    companion object {
        /** The presets the debug screen lists: the in-shop site FeatureFlagsViewModel seeds the screen with. */
        val entries: List<InShopHost> = listOf(InShopHost("default", "https://inshop.example/"))
    }
}
