/*
 * Holds an author as shown on a product card, with surname initial.
 */
package domain

data class AuthorProductCardDomain(
    val id: String,
    val code: String?,
    val name: String,
    val fullName: String,
    val isForeignAgent: Boolean,
    val firstSurnameLetter: String
)
