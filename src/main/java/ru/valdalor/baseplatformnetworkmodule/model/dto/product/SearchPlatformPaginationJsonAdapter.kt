/*
 * Reads and writes SearchPlatformPagination as a JSON object with five optional integer keys.
 * fromJson records in a bit mask which keys it saw. When all five appeared, it calls the
 * constructor with the values. Otherwise it passes the mask to Kotlin's defaults constructor, so
 * absent keys take their declared defaults. That constructor is looked up by reflection once and
 * cached in constructorRef. toJson writes the five keys back in the same order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchPlatformPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPlatformPagination>()
        {
    /**
     * This order fixes the indexes 0–4 that selectName returns and the mask bit that each key
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "total_pages",
            "current_page", "count", "per_page")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "totalProducts")

    /**
     * Volatile so that a constructor looked up on one thread is visible to others. Two threads
     * racing here may each do the lookup and each store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<SearchPlatformPagination>? = null

    override fun fromJson(reader: JsonReader): SearchPlatformPagination {
        var totalProducts: Int? = null
        var totalPages: Int? = null
        var currPage: Int? = null
        var productsOnThisPage: Int? = null
        var productsPerPage: Int? = null
        // Starts with all bits set. Bit n still set at the end means parameter n was never read
        // and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalProducts = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0 even when the value read is null, so an explicit null counts as
                    // present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalPages = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    currPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    productsOnThisPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    productsPerPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is the mask with bits 0–4 cleared. For example, JSON with only total and
        // count gives 0xfffffff6, so bits 1, 2 and 4 stay set and those parameters use their
        // defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchPlatformPagination(
                totalProducts = totalProducts,
                totalPages = totalPages,
                currPage = currPage,
                productsOnThisPage = productsOnThisPage,
                productsPerPage = productsPerPage
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<SearchPlatformPagination> = this.constructorRef ?:
                SearchPlatformPagination::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing mask and the null marker fill the constructor's last two parameters. Every
        // default is null, so the result matches a direct call with null for each absent key.
        return localConstructor.newInstance(
            totalProducts,
            totalPages,
            currPage,
            productsOnThisPage,
            productsPerPage,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchPlatformPagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five names in a fixed order. A null value is dropped together with its name
        // unless the writer has serializeNulls enabled.
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.totalProducts)
        writer.name("total_pages")
        nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currPage)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.productsOnThisPage)
        writer.name("per_page")
        nullableIntAdapter.toJson(writer, value_.productsPerPage)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("SearchPlatformPagination").append(')') }
}
