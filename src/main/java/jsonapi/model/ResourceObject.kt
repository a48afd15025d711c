package jsonapi.model

/**
 * Represents a single resource object in a document.
 *
 * @property type Describing the resource object(s) that is/are being requested. Must not be blank.
 * @property id A unique identifier for the resource object, or null.
 * @property lid A local unique identifier for the resource object, or null.
 * @property relationships [Relationships] describe relationships between the resource object and other
 * resource objects.
 * @property links [Links] Links related to the resource.
 * @property meta [Meta] Non-standard meta information.
 */
class ResourceObject(
        val type: String,

        val id: String?,

        val lid: String?,

        val relationships: Relationships?,

        val links: Links?,

        val meta: Meta?
) {
    /**
     * Construction throws IllegalArgumentException when type is empty or only whitespace.
     */
    init {
        require(!type.isBlank()) { "A resource object MUST contain a type member but was blank." }
    }

    // Identity is defined by type, id and lid only.
    override fun equals(other: Any?): Boolean = if (other is ResourceObject) {
        // Two objects of the same type with both id and lid null compare equal.
        this.type == other.type && this.id == other.id && this.lid == other.lid
    } else false

    /**
     * Hashes the same three fields as equals, so equal objects share a hash; a null id or lid adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ResourceObject[type=$type, id=$id, lid=$lid, relationships=$relationships, links=$links, meta=$meta]"
}
