/*
 * Wraps a Moshi adapter so that a null value is written as JSON null even when the writer has
 * serializeNulls off; reading passes straight to the delegate.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SerializeNullsJsonAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            // The previous setting is saved and restored in finally, so later fields keep the
            // writer's own null handling even if the delegate throws.
            val oldSerializeNulls = writer.serializeNulls
            writer.serializeNulls = true
            try {
                delegate.toJson(writer, value)
            } finally {
                writer.serializeNulls = oldSerializeNulls
            }
        } else {
            delegate.toJson(writer, value)
        }
    }

    override fun toString(): String = "$delegate.serializeNulls()"
}
