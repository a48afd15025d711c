package app.galvenor.data

/**
 * A null galvenorData is a separate state from a mismatch object whose hasMismatch is false.
 */
data class PlatformUserInfoDomain(
    val id: String,
    val platformData: PlatformUserData,
    val galvenorData: GalvenorDataMismatch?,
)
