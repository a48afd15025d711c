/*
 * Holds a user's profile fields, each nullable, so a partly known user can be represented.
 */
package userinfo

import app.core2.MoscowDate

data class GalvenorUserInfoDomain(
    val id: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val birthAt: MoscowDate?,
) {
    companion object {
        /**
         * A value with every field set to null.
         */
        val EMPTY = GalvenorUserInfoDomain(
            id = null,
            email = null,
            firstName = null,
            lastName = null,
            middleName = null,
            birthAt = null,
        )
    }
}
