/*
 * Moshi adapter for SendReviewRequestBody, with child adapters for the Configuration object, plain
 * strings and a string list. fromJson requires non-null "configuration" and "text". "entity" and
 * "pictures" may be absent, and only those two are tracked in the mask; a missing one is filled
 * from the class default through the reflective constructor. toJson writes all four keys in
 * declaration order.
 */
package ru.galtano.mobile.model.remoteDataModels.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendReviewRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SendReviewRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("configuration", "entity", "pictures", "text")

    private val configurationAdapter: JsonAdapter<SendReviewRequestBody.Configuration> = moshi.adapter(SendReviewRequestBody.Configuration::class.java, emptySet(), "configuration")

    /**
     * One non-null string adapter is shared by entity and text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entity")

    /**
     * Types.newParameterizedType builds List<String> so that Moshi resolves an adapter for that
     * element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pictures")

    // Synthetic constructor that applies defaults for properties absent from the JSON
    @Volatile
    private var constructorRef: Constructor<SendReviewRequestBody>? = null

    override fun fromJson(reader: JsonReader): SendReviewRequestBody {
        var configuration: SendReviewRequestBody.Configuration? = null
        var entity: String? = null
        var pictures: List<String>? = null
        var text: String? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required key, an explicit JSON null throws unexpectedNull right here.
                // Absence is caught after the loop by missingProperty. Neither case touches the
                // mask.
                0 -> configuration = configurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configuration", "configuration", reader)
                1 -> {
                    entity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entity", "entity", reader)
                    // Bit 1 is cleared only after a non-null string has been stored, which makes
                    // the later cast of entity to String hold.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // pictures may be JSON null. Reading it still clears bit 2, so an explicit
                    // null overrides the default.
                    pictures = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fast path needs bits 1 and 2 cleared: -1 and not 2 and not 4 = -7. Bits 0 and 3 stay
        // set, but they belong to parameters that have no default.
        if (mask0 == -7) {
            return SendReviewRequestBody(
                configuration = configuration ?: throw Util.missingProperty("configuration", "configuration", reader),
                entity = entity as String,
                pictures = pictures,
                text = text ?: throw Util.missingProperty("text", "text", reader)
            )
        }
        val localConstructor: Constructor<SendReviewRequestBody> = this.constructorRef
            ?: SendReviewRequestBody::class.java.getDeclaredConstructor(
                SendReviewRequestBody.Configuration::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // For example, JSON holding only configuration and text leaves mask0 at -1, so entity
        // becomes "product" and pictures null, as declared in SendReviewRequestBody. The null
        // passed for entity is ignored because its bit is set.
        return localConstructor.newInstance(
            configuration ?: throw Util.missingProperty("configuration", "configuration", reader),
            entity,
            pictures,
            text ?: throw Util.missingProperty("text", "text", reader),
            mask0,
            null
        )
    }

    /**
     * A null body is rejected; callers must wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value_: SendReviewRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configuration")
        configurationAdapter.toJson(writer, value_.configuration)
        writer.name("entity")
        stringAdapter.toJson(writer, value_.entity)
        writer.name("pictures")
        nullableListOfStringAdapter.toJson(writer, value_.pictures)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(SendReviewRequestBody)") }
}
