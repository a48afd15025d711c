/*
 * Converts DashboardBanner to and from a JSON object with keys "id", "name", "url" and "images".
 * Three delegate adapters, built once from the Moshi instance, do the value work: an int adapter,
 * one string adapter shared by name and url, and a list adapter that resolves
 * DashboardBannerImage's adapter through Moshi. fromJson collects each key into a nullable local
 * and builds the banner only once all four are present. toJson writes them back in the same order.
 */
package ru.galtano.mobile.model.remoteDataModels

import collections.AnnotationSetHolder

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class DashboardBannerJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardBanner>() {

    /**
     * selectName returns the index in this list, so the order here fixes the branch numbers 0 to 3
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url", "images")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            AnnotationSetHolder.noAnnotations, "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            AnnotationSetHolder.noAnnotations, "name")

    /**
     * The element type is List<DashboardBannerImage>, built with
     * IconButtonContent.newParameterizedType so Moshi can find an adapter for the generic type
     * despite erasure.
     */
    private val listOfDashboardBannerImageAdapter: JsonAdapter<List<DashboardBannerImage>> =
            moshi.adapter(IconButtonContent.newParameterizedType(List::class.java,
            DashboardBannerImage::class.java), AnnotationSetHolder.noAnnotations, "images")

    override fun toString() = buildString(37) {
        append("GeneratedJsonAdapter(").append("DashboardBanner").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardBanner {
        var id: Int? = null
        var name: String? = null
        var url: String? = null
        var images: List<DashboardBannerImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                            reader)
                1 ->
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                2 ->
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                            reader)
                // A JSON null here throws, but an empty array is accepted and gives an empty
                // images list.
                3 ->
                    images = listOfDashboardBannerImageAdapter.fromJson(reader) ?: throw unexpectedNull("images", "images",
                            reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws before construction; for example, a banner object lacking "url"
        // fails here even if the other three keys were read.
        return DashboardBanner(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                url = url ?: throw missingProperty("url", "url", reader),
                images = images ?: throw missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: DashboardBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("images")
        listOfDashboardBannerImageAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
