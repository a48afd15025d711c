/*
 * Holds an author's name parts, link and foreign-agent flag, and builds two display names once, at
 * construction.
 */
package catalog

data class PlatformAuthorDomain(
    val id: String,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val url: String,
    val isForeignAgent: Boolean
) {

    /**
     * Last name plus first initial, e.g. lastName "Smith" and firstName "Anna" give "Smith A."; an
     * empty first name leaves only the last name.
     */
    val shortName: String = lastName +
            (firstName.firstOrNull()?.let { first ->
                " $first."
            } ?: "")

    /**
     * Empty parts keep their separating spaces, so a blank middle name leaves a trailing space.
     */
    val fullName: String = "$lastName $firstName $middleName"

    override fun toString(): String =
        "PlatformAuthorDomain(id=$id, firstName=$firstName, lastName=$lastName, middleName=$middleName," +
                " url=$url, isForeignAgent=$isForeignAgent)"
}
