/*
 * Plugs JSON:API reading into Moshi. One factory claims the document wrapper types, Relationships,
 * and (when classes are registered) bare Any. Every other type goes to ResourceAdapterFactory
 * first, then to JsonApiAdapter.FACTORY. A document is first read whole into a tree, and its
 * primary and included resources are indexed by ResourceAdapter.keyOf. The primary data is then
 * decoded inside ResourceAdapter.withIncluded, so relationships can be resolved from that index.
 * Writing a document emits only its data member.
 */
package jsonapi.model

import api.ApiResponse
import app.json2.JsonApiAdapter
import app.json2.ResourceAdapter
import app.json2.ResourceAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The JSON:API adapters for a Moshi.Builder (added before KotlinJsonAdapterFactory): documents
 * ([ApiResponse], [Document]) with their `included` resources and `meta`, resources of classes
 * marked DtoType, [Relationships], and the fields that the resource adapter fills (JsonApiAdapter).
 */
object JsonApiFactory {

    /** [types]: the resource classes that a resource read into an Any target may become, by their DtoType. */
    @JvmStatic
    fun create(types: List<Class<*>> = emptyList()): JsonAdapter.Factory = object : JsonAdapter.Factory {
        // Each JsonAdapter.Factory that create() returns has its own ResourceAdapterFactory.
        private val resources = ResourceAdapterFactory()
        // Every class passed in must carry DtoType, otherwise the !! throws as soon as create() is
        // called. If two classes share a type name, the later one replaces the earlier in the map.
        private val typesByName = types.associateBy { it.getAnnotation(DtoType::class.java)!!.type }

        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Only unannotated requests are intercepted here. A qualified type goes straight to
            // the resource and field factories.
            if (annotations.isEmpty()) {
                when (Types.getRawType(type)) {
                    ApiResponse::class.java ->
                        return DocumentAdapter(dataAdapter(type, moshi)) { data, meta -> ApiResponse(data, meta) }
                    Document::class.java ->
                        return DocumentAdapter(dataAdapter(type, moshi)) { data, meta -> Document(data, meta) }
                    Relationships::class.java -> return RelationshipsAdapter.nullSafe()
                    // Any is intercepted only when classes were registered; with the default empty
                    // list it falls through. nextAdapter supplies the Any adapter from the
                    // factories after this one, and that adapter serves as the fallback.
                    Any::class.java -> if (typesByName.isNotEmpty())
                        return AnyResourceAdapter(moshi, moshi.nextAdapter(this, type, annotations), typesByName)
                }
            }
            // This factory passes itself, so nested lookups come back through it. If both
            // factories return null, Moshi moves on to its remaining factories.
            return resources.create(type, annotations, moshi, this)
                ?: JsonApiAdapter.FACTORY.create(type, annotations, moshi, this)
        }
    }

    /** The adapter of the primary data; a Void or Unit document reads no data. */
    private fun dataAdapter(type: Type, moshi: Moshi): JsonAdapter<Any?> {
        // The first type argument is the data type, for example List<Foo> for Document<List<Foo>>.
        // A raw ApiResponse or Document reads its data as Any.
        val dataType = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
        return when (Types.getRawType(dataType)) {
            // NoDataAdapter skips whatever the data member holds and yields null.
            Void::class.java, Unit::class.java -> NoDataAdapter
            else -> moshi.adapter(dataType)
        }
    }

    /** Reads a resource of a registered type as its class; any other value as the next adapter reads it. */
    private class AnyResourceAdapter(
        private val moshi: Moshi,
        private val next: JsonAdapter<Any>,
        private val types: Map<String, Class<*>>,
    ) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            // The value is read once into a tree so that its "type" member can be looked up before
            // an adapter is chosen. For example, an object whose type is registered decodes as
            // that class, while a string, a list or an unregistered type goes to next.
            val value = reader.readJsonValue()
            val type = types[(value as? Map<*, *>)?.get("type")] ?: return next.fromJsonValue(value)
            return moshi.adapter<Any>(type).fromJsonValue(value)
        }

        /**
         * Writing always uses next, even for values of registered classes.
         */
        override fun toJson(writer: JsonWriter, value: Any?) = next.toJson(writer, value)
    }

    private object NoDataAdapter : JsonAdapter<Any?>() {
        override fun fromJson(reader: JsonReader): Any? {
            reader.skipValue()
            return null
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.nullValue()
        }
    }

    /**
     * Reads {"data", "included", "meta"}: the primary data through [dataAdapter], with the primary
     * and included resources at hand for the relationships of every resource read.
     */
    private class DocumentAdapter(
        private val dataAdapter: JsonAdapter<Any?>,
        private val wrap: (Any?, Meta?) -> Any,
    ) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            // A document that is not a JSON object, such as null or an array, reads as null
            // instead of raising an error.
            val document = reader.readJsonValue() as? Map<*, *> ?: return null
            val resources = LinkedHashMap<String, Map<String, Any?>>()
            val data = document["data"]
            // A single data object is wrapped in a list so single and array documents are indexed
            // the same way, and non-object entries such as a null data are skipped. putIfAbsent
            // keeps the first resource per key, so a primary resource wins over an included
            // duplicate.
            for (resource in (data as? List<*> ?: listOf(data)) + (document["included"] as? List<*>).orEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (resource as? Map<String, Any?>)?.let { resources.putIfAbsent(ResourceAdapter.keyOf(it), it) }
            }
            // Decoding runs inside withIncluded, so relationship lookups made while dataAdapter
            // reads can see the index built above.
            val value = ResourceAdapter.withIncluded(resources) { dataAdapter.fromJsonValue(data) }
            @Suppress("UNCHECKED_CAST")
            val meta = (document["meta"] as? Map<String, Any?>)?.let { Meta(it) }
            return wrap(value, meta)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            // Data is taken only from ApiResponse and Document values. For any other value, null
            // is handed to the data adapter.
            val data = when (value) {
                is ApiResponse<*> -> value.data
                is Document<*> -> value.data
                else -> null
            }
            // The output is {"data": …} alone; included resources and meta are not written.
            writer.beginObject()
            writer.name("data")
            dataAdapter.toJson(writer, data)
            writer.endObject()
        }
    }

    private object RelationshipsAdapter : JsonAdapter<Relationships>() {
        /**
         * A relationships member that is not a JSON object reads as null.
         */
        override fun fromJson(reader: JsonReader): Relationships? =
            (reader.readJsonValue() as? Map<*, *>)?.let { Relationships.from(it) }

        override fun toJson(writer: JsonWriter, value: Relationships?) {
            writer.beginObject()
            // Each relationship is written as name: {"data": …}. A to-one relationship writes one
            // identifier or null, and a to-many relationship writes an array of identifiers.
            value?.members?.forEach { (name, relationship) ->
                writer.name(name).beginObject().name("data")
                when (relationship) {
                    is Relationship.ToOne -> identifier(writer, relationship.data)
                    is Relationship.ToMany -> {
                        writer.beginArray()
                        relationship.data.forEach { identifier(writer, it) }
                        writer.endArray()
                    }
                }
                writer.endObject()
            }
            writer.endObject()
        }

        private fun identifier(writer: JsonWriter, identifier: ResourceIdentifier?) {
            if (identifier == null) {
                writer.nullValue()
                return
            }
            writer.beginObject().name("type").value(identifier.type)
            // id and lid are written only when non-null, so an identifier with neither writes just
            // {"type": …}.
            identifier.id?.let { writer.name("id").value(it) }
            identifier.lid?.let { writer.name("lid").value(it) }
            writer.endObject()
        }
    }
}
