/*
 * Turns a relationships object, read as plain maps and lists, into Relationship values keyed by
 * name, each with its links, meta and resource identifiers.
 */
package jsonapi.model

/**
 * The `relationships` member of a resource object: each relationship by its name.
 */
class Relationships(val members: Map<String, Relationship> = emptyMap()) {

    operator fun get(name: String): Relationship? = members[name]

    companion object {
        /** Reads a `relationships` JSON object (as read by Moshi's readJsonValue). */
        fun from(value: Map<*, *>): Relationships = Relationships(
            value.entries.mapNotNull { (name, member) ->
                val relationship = member as? Map<*, *> ?: return@mapNotNull null
                // Links and meta are set only when the member is a JSON object; otherwise they
                // stay null.
                val links = (relationship["links"] as? Map<*, *>)?.let { Links(it.stringKeys()) }
                val meta = (relationship["meta"] as? Map<*, *>)?.let { Meta(it.stringKeys()) }
                val data = relationship["data"]
                // A list in data gives ToMany. Anything else gives ToOne: a map, null, an absent
                // member or any other value.
                name.toString() to if (data is List<*>) {
                    Relationship.ToMany(data.mapNotNull { identifier(it) }, links, meta)
                } else {
                    Relationship.ToOne(identifier(data), links, meta)
                }
            }.toMap()
        )

        /**
         * Moshi reads JSON numbers as Double, so a whole id such as 42 arrives as 42.0 and is
         * written back as "42". An id of 42.5 stays "42.5".
         */
        private fun identifier(value: Any?): ResourceIdentifier? {
            val map = value as? Map<*, *> ?: return null
            return ResourceIdentifier(
                map["type"].toString(),
                map["id"]?.let { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() },
                map["lid"] as? String,
                (map["meta"] as? Map<*, *>)?.let { Meta(it.stringKeys()) }
            )
        }

        private fun Map<*, *>.stringKeys(): Map<String, Any?> = entries.associate { it.key.toString() to it.value }
    }
}
