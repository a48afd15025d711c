/*
 * Serializable error-type enum in which each constant carries a lowercase string in named.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
enum class SIDErrorTypes (val named: String) {
    NONE("none"),
    TYPE_1("type1"),
    TYPE_2("type2"),
    TYPE_3("type3");

    companion object
}
