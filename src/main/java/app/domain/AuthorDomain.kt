/*
 * Holds an author's identity fields and derives a display name, with EMPTY as an all-blank value.
 */
package app.domain

data class AuthorDomain(
    val url: String,
    val name: String,
    val surname: String,
    val secondName: String,
    val isForeignAgent: Boolean,
) {
    /**
     * Computed once at construction from surname, name and second name in that order, skipping
     * empty parts; Smith, Anna, Lee gives Smith Anna Lee.
     */
    val displayName: String = buildString {
        if (surname.isNotEmpty()) {
            append(surname)
        }
        if (name.isNotEmpty()) {
            append(" ")
            append(name)
        }
        if (secondName.isNotEmpty()) {
            append(" ")
            append(secondName)
        }
    }

    companion object {
        val EMPTY = AuthorDomain(
            url = "",
            name = "",
            surname = "",
            secondName = "",
            isForeignAgent = false,
        )
    }
}
