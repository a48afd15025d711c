package app.galvenor.data

import app.core2.MoscowDate

/**
 * Every field has a default, so GalvenorDataMismatch() means no mismatch and carries no values.
 */
data class GalvenorDataMismatch(
    val hasMismatch: Boolean = false,
    val phone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val email: String? = null,
    val birthday: MoscowDate? = null,
)
