/*
 * Defines a closed set of Endpoint variants, each wrapping one value: an auth-related type, a
 * named API configuration, text-field input for three endpoints and a search query, or a list of
 * flags. Because the class is sealed, a when over Endpoint can cover every case without an else
 * branch.
 */
package app.endpoints

import androidx.compose.ui.text.input.TextFieldValue
import app.user.AuthGrantType
import app.user.AuthMode
import app.user.InShopHost

/**
 * FeatureFlagList holds this package's FeatureFlag, while ApiConfig takes
 * app.flags.FeatureFlag, the remote feature switches.
 */
sealed class Endpoint {
    class ServiceEndpoint(val endPoint: AuthGrantType) : Endpoint()

    class ShopEndpoint(val endPoint: InShopHost) : Endpoint()

    class ReportEndpoint(val endPoint: AuthMode) : Endpoint()

    class ApiConfig(
        val name: String,
        val featureFlagSet: Set<app.flags.FeatureFlag>
    ) : Endpoint() {
        /**
         * Fixed base URLs, the same for every ApiConfig instance whatever its name or flag set.
         */
        val apiUrl = "https://api.store.example/api/"
        val agrUrl = "https://agr.store.example/"
    }

    /**
     * This variant and the next three wrap editable text-field input or a flag list rather than
     * the typed values above.
     */
    class PlatformEndpoint(val endpoint: TextFieldValue) : Endpoint()

    class BkEndpoint(val endpoint: TextFieldValue) : Endpoint()

    class InShopEndpoint(val endpoint: TextFieldValue) : Endpoint()

    class FeatureFlagList(val flags: List<FeatureFlag>) : Endpoint()

    class SearchQueryEndpoint(val query: TextFieldValue) : Endpoint()
}
