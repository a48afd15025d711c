/*
 * Converts PlatformPagination to and from JSON using one nullable Int adapter for all five keys:
 * total, total_pages, current_page, count and per_page. fromJson collects the values and marks
 * each key it sees by clearing a bit in a mask. If all five appeared it calls the primary
 * constructor; otherwise it passes the values and mask to the Kotlin default-argument constructor,
 * fetched by reflection once and cached, so absent keys take their defaults. toJson writes all
 * five keys under their JSON names.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import app.interaction.SharedUtils
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PlatformPaginationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlatformPagination>() {

    /**
     * These JSON names differ from the property names, and their order sets the selectName index
     * that each when branch and mask bit depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "total_pages", "current_page", "count", "per_page")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.javaObjectType, emptySet(), "totalProducts")

    /**
     * Stays null until a read lacks some key; volatile so the cached reference is seen by other
     * threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlatformPagination>? = null

    override fun fromJson(reader: JsonReader): PlatformPagination {
        reader.beginObject()
        var totalProducts: Int? = null
        var totalPages: Int? = null
        var currPage: Int? = null
        var productsOnThisPage: Int? = null
        var productsPerPage: Int? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // selectName does not consume an unknown name, so it is skipped along with its
                    // value, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit and leaves the property null. Since every
                    // default in PlatformPagination is also null, a present null and a missing key
                    // give the same result here.
                    totalProducts = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    totalPages = nullableIntAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    currPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    productsOnThisPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    productsPerPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
            }
        }
        reader.endObject()
        // -32 means the five low bits are all cleared. For {"total":120,"per_page":20} the mask
        // goes -1 and ~1 = -2, then -2 and ~16 = -18, so the else branch builds the object with
        // defaults for total_pages, current_page and count.
        if (mask == -32) {
            return PlatformPagination(
                totalProducts = totalProducts,
                totalPages = totalPages,
                currPage = currPage,
                productsOnThisPage = productsOnThisPage,
                productsPerPage = productsPerPage
            )
        } else {
            // Missing properties get their defaults through the synthetic constructor
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The default-argument constructor takes the five boxed Integer properties, then
                // the Int bitmask, then the marker type.
                constructorRef = PlatformPagination::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    Int::class.java,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter; the mask's set bits choose which
            // arguments are replaced by defaults.
            return constructorRef.newInstance(
                totalProducts, totalPages, currPage, productsOnThisPage, productsPerPage, mask, null
            )
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: PlatformPagination?) {
        // A null instance throws; nullSafe() is the way to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with their JSON names, not the property names, so a round trip reads
        // back into the same properties.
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

    override fun toString(): String = SharedUtils.buildMessage(40, "GeneratedJsonAdapter(PlatformPagination)")
}
