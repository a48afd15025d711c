/*
 * Holds a debug screen's feature flags, three current endpoint strings and four editable
 * text-field values.
 */
package app.endpoints

import androidx.compose.ui.text.input.TextFieldValue

data class DebugActivityState(
    val featureFlags: List<FeatureFlag>,
    val currentBkEndpoint: String,
    val currentPlatformEnpoint: String,
    val currentInShopEnpoint: String,

    val searchQuery: TextFieldValue,
    val bkEndpoint: TextFieldValue,
    val platformEndpoint: TextFieldValue,
    val inShopEndpoint: TextFieldValue
) {
    companion object {
        /**
         * Blank starting value with no flags, blank endpoint strings and default TextFieldValue
         * instances for every input field.
         */
        val EMPTY = DebugActivityState(
            emptyList(),
            "",
            "",
            "",
            TextFieldValue(),
            TextFieldValue(),
            TextFieldValue(),
            TextFieldValue(),
        )
    }
}
