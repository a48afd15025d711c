/*
 * Converts Badge to and from JSON with Moshi's streaming reader and writer. fromJson walks one
 * object and matches each key to an index in a fixed options table. It hands each value to one of
 * two shared nullable adapters, then builds the Badge. toJson writes all ten keys in the same
 * order through the same adapters.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {

    /**
     * The position of each name here is its branch number in the when inside fromJson. Reordering
     * or inserting a name means renumbering those branches. selectName returns -1 for any key not
     * listed.
     */
    private val options = JsonReader.Options.of(
        "showBadge",
        "schema",
        "desktopTooltip",
        "discountPercent",
        "discountText",
        "iconId",
        "mobileTooltip",
        "mode",
        "showInCard",
        "showInList"
    )

    /**
     * Uses the boxed Boolean type so that a JSON null decodes to null. One instance serves
     * showBadge, showInCard and showInList; the string argument is only the field name given to
     * Moshi.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showBadge")

    /**
     * Shared by all seven string fields, discountPercent included.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "schema")

    /**
     * Each local starts as null and is set only when its key appears. So an absent key and an
     * explicit null both give a null property, and a repeated key keeps its last value. Example:
     * {"mode":"x","extra":1} gives mode = "x" and nine null fields.
     */
    override fun fromJson(reader: JsonReader): Badge {
        reader.beginObject()

        var showBadge: Boolean? = null
        var schema: String? = null
        var desktopTooltip: String? = null
        var discountPercent: String? = null
        var discountText: String? = null
        var iconId: String? = null
        var mobileTooltip: String? = null
        var mode: String? = null
        var showInCard: Boolean? = null
        var showInList: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key must be consumed. Otherwise
                    // the next selectName would meet a value where a name is expected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> showBadge = nullableBooleanAdapter.fromJson(reader)
                1 -> schema = nullableStringAdapter.fromJson(reader)
                2 -> desktopTooltip = nullableStringAdapter.fromJson(reader)
                3 -> discountPercent = nullableStringAdapter.fromJson(reader)
                4 -> discountText = nullableStringAdapter.fromJson(reader)
                5 -> iconId = nullableStringAdapter.fromJson(reader)
                6 -> mobileTooltip = nullableStringAdapter.fromJson(reader)
                7 -> mode = nullableStringAdapter.fromJson(reader)
                8 -> showInCard = nullableBooleanAdapter.fromJson(reader)
                9 -> showInList = nullableBooleanAdapter.fromJson(reader)
            }
        }

        // Closes the object opened above, so the reader is left just past it before the Badge is
        // built.
        reader.endObject()

        return Badge(
            showBadge = showBadge,
            schema = schema,
            desktopTooltip = desktopTooltip,
            discountPercent = discountPercent,
            discountText = discountText,
            iconId = iconId,
            mobileTooltip = mobileTooltip,
            mode = mode,
            showInCard = showInCard,
            showInList = showInList
        )
    }

    /**
     * Rejects a null Badge outright. Each null field goes to the shared adapter, and the writer's
     * serializeNulls setting decides whether it is written as null or dropped.
     */
    override fun toJson(writer: JsonOutputWriter, value: Badge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("showBadge")
        nullableBooleanAdapter.toJson(writer, value.showBadge)

        writer.name("schema")
        nullableStringAdapter.toJson(writer, value.schema)

        writer.name("desktopTooltip")
        nullableStringAdapter.toJson(writer, value.desktopTooltip)

        writer.name("discountPercent")
        nullableStringAdapter.toJson(writer, value.discountPercent)

        writer.name("discountText")
        nullableStringAdapter.toJson(writer, value.discountText)

        writer.name("iconId")
        nullableStringAdapter.toJson(writer, value.iconId)

        writer.name("mobileTooltip")
        nullableStringAdapter.toJson(writer, value.mobileTooltip)

        writer.name("mode")
        nullableStringAdapter.toJson(writer, value.mode)

        writer.name("showInCard")
        nullableBooleanAdapter.toJson(writer, value.showInCard)

        writer.name("showInList")
        nullableBooleanAdapter.toJson(writer, value.showInList)

        writer.endObject()
    }

    /**
     * A capacity of 27 is exactly the length of the text below: 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Badge").append(')')
    }
}
