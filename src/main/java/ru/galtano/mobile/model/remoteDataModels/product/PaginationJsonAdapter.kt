/*
 * Converts Pagination to and from JSON through Moshi, reading its single key, total, with a
 * nullable Int adapter. fromJson tracks in a bit mask whether total appeared. If it did, fromJson
 * calls the constructor directly. If not, it calls the defaults-applying constructor, which it
 * looks up by reflection once and then caches.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import app.cache.CacheWriteAction
import collections.AnnotationSetHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {

    private val options: JsonReader.Options = JsonReader.Options.of("total")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        AnnotationSetHolder.NO_ANNOTATIONS, "total")

    @Volatile
    private var constructorRef: Constructor<Pagination>? = null

    override fun toString(): String = CacheWriteAction.buildWithCapacity(32, "GeneratedJsonAdapter(Pagination)")

    override fun fromJson(reader: JsonReader): Pagination {
        var total: Int? = null
        // Each set bit marks a parameter not yet read, and bit 0 stands for total, so -1 means
        // nothing has been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of names in options. -1 means any other key; its name
            // and its value are both skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is null, so an explicit
                    // null is kept rather than replaced by the default. A repeated key just
                    // overwrites total.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // A bit still set in mask0 means that parameter was absent and takes its default value
        if (mask0 == -2) {
            return Pagination(
                total = total
            )
        }
        // This is reached only when total was absent; for example, an empty object leaves mask0 at
        // -1. The constructor takes the value, the mask and a marker argument, and it uses the
        // default for each set bit.
        val localConstructor: Constructor<Pagination> = this.constructorRef ?:
            Pagination::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            total,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonOutputWriter, value: Pagination?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
