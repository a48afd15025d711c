/*
 * Converts JSON:API resource objects to and from annotated classes. When reading, the resource's
 * attributes, its id and its resolved relationships are merged into one map, which goes to the
 * class's own adapter; annotated fields are then set on the result by reflection. Related
 * resources are looked up in a per-thread map of the document's resources, which withIncluded
 * installs around a read. A per-thread set of the resources currently being read stops reference
 * cycles. When writing, only type, id and attributes are produced.
 */
package app.json2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonapi.FieldKind
import jsonapi.FieldType
import java.lang.reflect.Field
import taldarel.Id
import jsonapi.model.Links
import jsonapi.model.Meta
import jsonapi.model.Relationships
import taldarel.Lid
import taldarel.LinksObject
import taldarel.MetaObject
import taldarel.RelationshipsObject
import taldarel.ToMany
import taldarel.ToOne
import taldarel.Type

/**
 * Reads one JSON:API resource object ({"type","id","attributes","relationships"}) into a class marked
 * with DtoType. [delegate] (the class's own adapter) gets the attributes, the resource id under "id"
 * and every relationship under its name, each related resource taken from the document's `included`
 * (see [withIncluded]); fields marked Id, Type, Lid, ToOne or ToMany are then set from the resource.
 */
class ResourceAdapter(
    private val moshi: Moshi,
    private val delegate: JsonAdapter<Any>,
    private val type: String,
) : JsonAdapter<Any>() {

    /**
     * Anything that is not a JSON object reads as null.
     */
    override fun fromJson(reader: JsonReader): Any? {
        @Suppress("UNCHECKED_CAST")
        val resource = reader.readJsonValue() as? Map<String, Any?> ?: return null
        val id = resource["id"]?.let(::idText)
        // The key has the form "type/id", e.g. {"type":"book","id":12.0} gives "book/12", matching
        // the keys of the included map.
        val key = keyOf(resource)
        val relationships = resource["relationships"] as? Map<*, *>
        val values = LinkedHashMap<String, Any?>()
        (resource["attributes"] as? Map<*, *>)?.forEach { (name, value) -> values[name.toString()] = value }
        // putIfAbsent lets an attribute that is itself named "id" win over the resource id.
        if (id != null) values.putIfAbsent("id", id)
        val path = inProgress.get()
        // A resource that refers back to one being read is left out, so cycles end.
        path.add(key)
        // The key must leave the path in finally, even when the delegate throws or returns null.
        // Otherwise later reads of the same resource on this thread would count it as in progress
        // and drop its links.
        try {
            // putIfAbsent again: an attribute with the same name as a relationship keeps its
            // attribute value.
            relationships?.forEach { (name, relationship) ->
                linked(relationship)?.let { values.putIfAbsent(name.toString(), it) }
            }
            val result = delegate.fromJsonValue(values) ?: return null
            bindFields(result, resource, id, relationships)
            return result
        } finally {
            path.remove(key)
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // The id comes from the delegate's "id" entry. If that entry is missing, it comes from the
        // first field marked Id anywhere in the class hierarchy.
        val attributes = (delegate.toJsonValue(value) as? Map<*, *>)?.toMutableMap() ?: mutableMapOf()
        val id = attributes.remove("id") ?: fieldsOf(value.javaClass)
            .firstOrNull { it.isAnnotationPresent(Id::class.java) }?.let { it.isAccessible = true; it.get(value) }
        writer.beginObject()
        writer.name("type").value(type)
        if (id != null) writer.name("id").value(idText(id))
        writer.name("attributes")
        moshi.adapter(Any::class.java).toJson(writer, attributes)
        writer.endObject()
    }

    /** The related resource (from `included` where it stands there) or resources of a relationship. */
    private fun linked(relationship: Any?): Any? {
        // A relationship without "data", such as one with only links, gives null, so nothing is
        // put for it.
        val data = (relationship as? Map<*, *>)?.get("data") ?: return null
        // In a to-many list, identifiers that resolve to null (non-objects or cyclic ones) are
        // dropped.
        return if (data is List<*>) data.mapNotNull { resolve(it) } else resolve(data)
    }

    private fun resolve(identifier: Any?): Any? {
        val identity = identifier as? Map<*, *> ?: return null
        val key = "${identity["type"]}/${identity["id"]?.let(::idText)}"
        // A resource already on the path gives null, which ends the cycle.
        if (key in inProgress.get()) return null
        // Outside withIncluded, or when the key is absent, the bare identifier map {"type","id"}
        // is returned.
        return included.get()?.get(key) ?: identity
    }

    private fun bindFields(result: Any, resource: Map<String, Any?>, id: String?, relationships: Map<*, *>?) {
        for (field in fieldsOf(result.javaClass)) {
            // The annotations are checked in this order, and only the first one that matches
            // counts.
            val value: Any? = when {
                field.isAnnotationPresent(Id::class.java) -> id?.let { idValue(it, field.type) }
                field.isAnnotationPresent(Type::class.java) -> resource["type"]
                field.isAnnotationPresent(Lid::class.java) -> resource["lid"]
                field.isAnnotationPresent(RelationshipsObject::class.java) -> relationships?.let { Relationships.from(it) }
                field.isAnnotationPresent(LinksObject::class.java) -> (resource["links"] as? Map<*, *>)?.let { Links(it.stringKeys()) }
                field.isAnnotationPresent(MetaObject::class.java) -> (resource["meta"] as? Map<*, *>)?.let { Meta(it.stringKeys()) }
                field.isAnnotationPresent(ToOne::class.java) ->
                    related(relationships?.get(field.getAnnotation(ToOne::class.java)!!.name), field)
                field.isAnnotationPresent(ToMany::class.java) ->
                    related(relationships?.get(field.getAnnotation(ToMany::class.java)!!.name), field)
                field.getAnnotation(FieldType::class.java)?.kind == FieldKind.Attribute -> id?.let { idValue(it, field.type) }
                field.getAnnotation(FieldType::class.java)?.kind == FieldKind.Relationship ->
                    related(relationships?.get(field.name), field)
                else -> null
            }
            // A null leaves the value the delegate set.
            if (value != null) {
                field.isAccessible = true
                field.set(result, value)
            }
        }
    }

    /**
     * The linked map or list is converted with the adapter for the field's generic type, e.g.
     * List<Author>.
     */
    private fun related(relationship: Any?, field: Field): Any? =
        linked(relationship)?.let { moshi.adapter<Any>(field.genericType).fromJsonValue(it) }

    companion object {
        /** The resources of the document being read, by "type/id". */
        private val included = ThreadLocal<Map<String, Map<String, Any?>>?>()

        private val inProgress = ThreadLocal.withInitial { HashSet<String>() }

        /** Runs [block] with the document's resources (primary data and `included`) at hand. */
        fun <R> withIncluded(resources: Map<String, Map<String, Any?>>, block: () -> R): R {
            // The previous map is restored in finally, so nested or repeated reads on one thread
            // keep their own documents.
            val previous = included.get()
            included.set(resources)
            try {
                return block()
            } finally {
                included.set(previous)
            }
        }

        fun keyOf(resource: Map<*, *>): String = "${resource["type"]}/${resource["id"]?.let(::idText)}"

        /** Numbers read as JSON values are doubles: 12.0 is the id "12". */
        private fun idText(id: Any): String =
            if (id is Double && id == Math.floor(id) && !id.isInfinite()) id.toLong().toString() else id.toString()

        /**
         * An id that does not parse for an Int or Long field gives null, so that field is left
         * unset.
         */
        private fun idValue(id: String, type: Class<*>): Any? = when (type) {
            Int::class.java, Int::class.javaObjectType -> id.toIntOrNull()
            Long::class.java, Long::class.javaObjectType -> id.toLongOrNull()
            else -> id
        }

        private fun Map<*, *>.stringKeys(): Map<String, Any?> = entries.associate { it.key.toString() to it.value }

        /**
         * The walk goes up through the superclasses to Object, so inherited annotated fields are
         * bound too.
         */
        private fun fieldsOf(type: Class<*>): List<Field> =
            generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }.toList()
    }
}
