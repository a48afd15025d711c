package jsonapi.model

/**
 * `Relationship` objects are containers for the relationship data between the resource object(s) that
 * declare(s) them and the resource object(s) they reference.
 */
sealed class Relationship {
    /**
     * Represents relationships that can have a single resource object and be linked to it.
     *
     * @property data Resource linkage to a single related resource object.
     * @property links Links used to fetch and manipulate this relationship.
     * @property meta Optional member to provide non-standard meta-information about the relationship.
     */
    data class ToOne(
        val data: ResourceIdentifier? = null,

        val links: Links? = null,

        val meta: Meta? = null
    ) : Relationship()

    /**
     * Represents relationships that can have multiple resource objects and be linked to it.
     *
     * @property data Array of resource linkages to the related resource objects.
     * @property links Links used to fetch and manipulate this relationship.
     * @property meta Optional member to provide non-standard meta-information about the relationship.
     */
    data class ToMany(
        val data: List<ResourceIdentifier> = emptyList(),

        val links: Links? = null,

        val meta: Meta? = null

    ) : Relationship()
}
