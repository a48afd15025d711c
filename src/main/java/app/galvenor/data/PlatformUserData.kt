/*
 * Holds a user's platform profile; phone and names required, other fields nullable.
 */
package app.galvenor.data

import app.core2.MoscowDate

data class PlatformUserData(
    val phone: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val email: String?,
    val registerDate: MoscowDate?,
    val birthdayDate: MoscowDate?,
)
