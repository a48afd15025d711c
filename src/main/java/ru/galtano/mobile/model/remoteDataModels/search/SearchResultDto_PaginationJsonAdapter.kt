/*
 * Reads and writes SearchResultDto.Pagination as a JSON object with six keys. fromJson reads the
 * object once, storing each known value in a local, clearing that key's bit in a mask and skipping
 * unknown keys. If every key appeared it calls the plain constructor. Otherwise it calls the
 * Kotlin synthetic default constructor, found once by reflection and cached, which uses the mask
 * to fill in defaults.
 */
package ru.galtano.mobile.model.remoteDataModels.search

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SearchResultDto_PaginationJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchResultDto.Pagination>() {
    /**
     * The order of these keys sets the indexes selectName returns and that the when branches rely
     * on: count is 0 and total_pages is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count", "current_page", "links", "per_page", "total",
        "total_pages",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        AnnotationSetHolder.EMPTY, "count"
    )

    private val nullableLinksAdapter: JsonAdapter<SearchResultDto.Pagination.Links?> =
        moshi.adapter(
            SearchResultDto.Pagination.Links::class.java, AnnotationSetHolder.EMPTY,
            "links"
        )

    /**
     * Holds the cached synthetic constructor; it is volatile so other threads see it once it is
     * stored, and a racing second lookup only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultDto.Pagination>? = null

    override fun fromJson(reader: JsonReader): SearchResultDto.Pagination? {
        var count: Int? = null
        var currentPage: Int? = null
        var links: SearchResultDto.Pagination.Links? = null
        var perPage: Int? = null
        var total: Int? = null
        var totalPages: Int? = null
        // All 32 bits start set; bits 0 to 5 stand for the six keys in options order and are
        // cleared as those keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key is read again and the later value wins; an explicit JSON null still
            // clears its bit, so it differs from an absent key only in which constructor runs.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    links = nullableLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    perPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    totalPages = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, which means every key appeared. Example: an
        // object with only count and total leaves 0xffffffee, so the bits for currentPage, links,
        // perPage and totalPages stay set and the else branch runs.
        if (mask0 == 0xffffffc0.toInt()) {
            return SearchResultDto.Pagination(
                count,
                currentPage,
                links,
                perPage,
                total,
                totalPages
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<SearchResultDto.Pagination>? = constructorRef
            val constructor: Constructor<SearchResultDto.Pagination> = if (localConstructor == null) {
                // The parameter list is the six properties, then an int bitmask, then the
                // default-constructor marker type.
                val paramTypes: Array<Class<*>?> = arrayOf(
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    SearchResultDto.Pagination.Links::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                )
                SearchResultDto.Pagination::class.java.getDeclaredConstructor(*paramTypes)
                    .also { constructorRef = it }
            } else {
                localConstructor
            }
            // Set bits in mask0 tell the constructor to use the declared defaults, all null, for
            // those parameters; the trailing null fills the marker slot.
            return constructor.newInstance(
                count,
                currentPage,
                links,
                perPage,
                total,
                totalPages,
                mask0,
                null
            )
        }
    }


    /**
     * Throws on null instead of writing JSON null; wrapping the adapter with nullSafe handles
     * null. Each name is written even when its value is null, and the writer's null setting
     * decides whether those pairs appear.
     */
    override fun toJson(writer: JsonOutputWriter, value_: SearchResultDto.Pagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value_.links)
        writer.name("per_page")
        nullableIntAdapter.toJson(writer, value_.perPage)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("total_pages")
        nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapter's target type.
     */
    override fun toString(): String {
        val capacity = "GeneratedJsonAdapter(SearchResultDto.Pagination)".length
        val stringBuilder = StringBuilder(capacity)
        stringBuilder.append("GeneratedJsonAdapter(SearchResultDto.Pagination)")
        return stringBuilder.toString()
    }
}
