package jsonapi.model

/**
 * Identifies a resource object by its [type] and [id] (or [lid]), as in a relationship's `data`.
 */
data class ResourceIdentifier(
    val type: String,

    val id: String? = null,

    val lid: String? = null,

    val meta: Meta? = null
)
