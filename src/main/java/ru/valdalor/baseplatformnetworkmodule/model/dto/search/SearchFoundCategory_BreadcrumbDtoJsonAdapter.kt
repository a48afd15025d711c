/*
 * Converts a JSON object with the keys id, slug and title to and from
 * SearchFoundCategory.BreadcrumbDto using Moshi. Reading matches each key against options and
 * decodes every known value with one nullable String adapter. Writing emits the same three keys in
 * a fixed order through that adapter.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import app.cache.CacheWriteAction
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

class SearchFoundCategory_BreadcrumbDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchFoundCategory.BreadcrumbDto>() {
    /**
     * selectName returns a name's position in this list, and branches 0, 1 and 2 below rely on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "title")

    /**
     * All three fields are strings, so this one adapter handles every value in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchFoundCategory.BreadcrumbDto {
        reader.beginObject()
        var id: String? = null
        var slug: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1; their name and value are skipped, so extra fields in the input
            // do not fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> slug = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent keys and explicit nulls both leave a field null; if a key repeats, the later
        // value wins.
        return SearchFoundCategory.BreadcrumbDto(
            id = id,
            slug = slug,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchFoundCategory.BreadcrumbDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each write names all three keys, including those whose value is null, leaving null
        // output to the writer's settings.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String =
        CacheWriteAction.buildWithCapacity(55, "GeneratedJsonAdapter(SearchFoundCategory.BreadcrumbDto)")
}
