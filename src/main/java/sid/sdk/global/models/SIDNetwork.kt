/*
 * Holds the network settings, a version string and a header map, and merges an update into them so
 * that a null incoming value keeps the current one.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
data class SIDNetwork constructor(
    @Deprecated("Deprecated")
    val versionELK: String? = null,
    val headersELK: Map<String, String>? = null
) {
    /**
     * Copy not null properties from new object to current and generate copy
     */
    fun copyNotNull(
        newVersionELK: String?,
        newHeadersELK: Map<String,String>?
    ) : SIDNetwork {
        val mVersionELK = newVersionELK ?: this.versionELK
        val mHeadersELK = newHeadersELK ?: this.headersELK

        // The test compares the raw arguments, not the merged values, so null arguments over
        // non-null fields still build a new instance with the same content.
        if (
            newVersionELK == this.versionELK &&
            newHeadersELK == this.headersELK
        ) {
            return this
        }

        return SIDNetwork(
            versionELK = mVersionELK,
            headersELK = mHeadersELK
        )
    }
}
