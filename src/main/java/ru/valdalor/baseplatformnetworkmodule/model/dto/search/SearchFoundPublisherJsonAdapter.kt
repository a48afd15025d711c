/*
 * Converts SearchFoundPublisher to and from a JSON object by hand, using one string adapter shared
 * by all three fields. fromJson walks the object key by key, matches each name against options and
 * builds the record once the object closes. toJson writes the keys back in the fixed order slug,
 * title, url.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import app.interaction.SharedUtils
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SearchFoundPublisherJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchFoundPublisher>() {
    /**
     * selectName returns a position in this list, so 0 is slug, 1 is title and 2 is url, and the
     * when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "slug",
        )

    /**
     * A key that appears twice keeps its last value, and a key that never appears leaves its field
     * null.
     */
    override fun fromJson(reader: JsonReader): SearchFoundPublisher {
        reader.beginObject()

        var slug: String? = null
        var title: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name gives -1, and both the name and its value are consumed so
                    // the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    slug =
                        nullableStringAdapter.fromJson(reader)

                1 ->
                    title =
                        nullableStringAdapter.fromJson(reader)

                2 ->
                    url =
                        nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchFoundPublisher(
            slug = slug,
            title = title,
            url = url,
        )
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: SearchFoundPublisher?,
    ) {
        // A null record is refused instead of being written out.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(42, "GeneratedJsonAdapter(SearchFoundPublisher)")
}
