/*
 * Reads and writes SearchResultDto.Pagination.Links, which holds five nullable link strings, using
 * the same mask scheme as the Pagination adapter. fromJson records which of first, last, next,
 * prev and self appeared. If all five did, it calls the plain constructor; otherwise it makes a
 * cached reflective call to the synthetic default constructor. toJson writes the five keys in that
 * order through one shared string adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.search

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SearchResultDto_Pagination_LinksJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchResultDto.Pagination.Links>() {
    /**
     * Indexes 0 to 4 follow this order and match both the when branches and mask bits 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "next", "prev", "self")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        AnnotationSetHolder.EMPTY, "first"
    )

    /**
     * Filled the first time an absent key is seen and reused after that; it is volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultDto.Pagination.Links>? = null

    override fun fromJson(reader: JsonReader): SearchResultDto.Pagination.Links? {
        var first: String? = null
        var last: String? = null
        var next: String? = null
        var prev: String? = null
        var self: String? = null
        // Starts with all bits set; reading a key clears its bit, so any bit still set marks an
        // absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for unknown names, which the last branch skips; the order of
            // the branches does not affect matching.
            when (reader.selectName(options)) {
                0 -> {
                    first = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    last = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    prev = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    self = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared. Example: an object with only next and self
        // leaves 0xffffffeb, because bits 0, 1 and 3 stay set for first, last and prev.
        if (mask0 == 0xffffffe0.toInt()) {
            return SearchResultDto.Pagination.Links(first, last, next, prev, self)
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<SearchResultDto.Pagination.Links>? = constructorRef
            val constructor: Constructor<SearchResultDto.Pagination.Links> = if (localConstructor == null) {
                // Five String parameters, then the int mask, then the marker, matching the
                // synthetic constructor Kotlin emits for a class with default arguments.
                val paramTypes: Array<Class<*>?> = arrayOf(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                )
                SearchResultDto.Pagination.Links::class.java.getDeclaredConstructor(*paramTypes)
                    .also { constructorRef = it }
            } else {
                localConstructor
            }
            // Passing mask0 gives absent links their null defaults; the final null fills the
            // marker slot.
            return constructor.newInstance(first, last, next, prev, self, mask0, null)
        }
    }


    /**
     * Throws on a null value instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonOutputWriter, value_: SearchResultDto.Pagination.Links?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        nullableStringAdapter.toJson(writer, value_.first)
        writer.name("last")
        nullableStringAdapter.toJson(writer, value_.last)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.name("self")
        nullableStringAdapter.toJson(writer, value_.self)
        writer.endObject()
    }

    override fun toString(): String {
        val capacity = "GeneratedJsonAdapter(SearchResultDto.Pagination.Links)".length
        val stringBuilder = StringBuilder(capacity)
        stringBuilder.append("GeneratedJsonAdapter(SearchResultDto.Pagination.Links)")
        return stringBuilder.toString()
    }
}
