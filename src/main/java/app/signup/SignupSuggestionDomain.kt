/*
 * Holds a signup suggestion's id, optional email and names, and an availability flag.
 */
package app.signup

data class SignupSuggestionDomain(
    val id: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val isAvailableStatus: Boolean,
)
