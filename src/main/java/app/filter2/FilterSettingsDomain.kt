/*
 * Optional filter display settings; each field is null when not given.
 */
package app.filter2

data class FilterSettingsDomain(
    val showLimit: Int? = null,
    val suggestionUrl: String? = null,
    val suggestionPlaceholder: String? = null
)
