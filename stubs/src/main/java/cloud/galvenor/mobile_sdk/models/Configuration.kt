// Stand-in for the Galvenor push and in-app messaging SDK's Configuration: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.models

/** The SDK's stored settings (table `configuration` of GalvenorDatabase, one row): where its events go. */
data class Configuration(
    val configurationId: Long = 0L,
    val domain: String,
    val endpointId: String,
)
