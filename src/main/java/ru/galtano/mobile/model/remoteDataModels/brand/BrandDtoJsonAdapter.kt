/*
 * Converts BrandDto to and from plain JSON objects with Moshi. fromJson reads keys in any order
 * and passes each value to one of three adapters built once in the constructor. It records in a
 * bit mask which keys were seen and, if any were missing, builds the object through Kotlin's
 * default-argument constructor. toJson writes all seven keys in a fixed order, nulls included. The
 * adapters for code and brandSeoMeta are requested with their @Id and @ToOne annotations, so the
 * Moshi instance decides how those two fields are handled.
 */
package ru.galtano.mobile.model.remoteDataModels.brand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import taldarel.Id
import taldarel.ToOne
import ru.galtano.mobile.model.remoteDataModels.seo.SeoMeta
import java.lang.reflect.Constructor

internal class BrandDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrandDto>() {
    /**
     * selectName returns an index into this list, and the when branches below depend on that
     * order. The last key is the property name brandSeoMeta, not the relationship name seoMeta.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "publishingId", "publisherBrandId",
                "editionId", "departmentId", "brandSeoMeta")

    private val nullableStringAtIdAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, kotlin.collections.setOf<Annotation>(Id()),
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "name")

    private val nullableSeoMetaAtToOneAdapter: JsonAdapter<SeoMeta?> =
            moshi.adapter(SeoMeta::class.java, kotlin.collections.setOf<Annotation>(ToOne("seoMeta")),
            "brandSeoMeta")

    @Volatile
    private var constructorRef: Constructor<BrandDto>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("BrandDto").append(')') }

    override fun fromJson(reader: JsonReader): BrandDto {
        var code: String? = null
        var name: String? = null
        var publishingId: String? = null
        var publisherBrandId: String? = null
        var editionId: String? = null
        var departmentId: String? = null
        var brandSeoMeta: SeoMeta? = null
        // Starts with all 32 bits set. Each key read clears its own bit, from code at bit 0 to
        // brandSeoMeta at bit 6. The constructor later treats a cleared bit as a supplied value
        // and a set bit as a request for the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAtIdAdapter.fromJson(reader)
                    // Example: after code and name, mask0 is -1 and 0xfffffffe and 0xfffffffd,
                    // giving 0xfffffffc. A repeated key overwrites the earlier value and clears an
                    // already cleared bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    publishingId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    publisherBrandId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    editionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    departmentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    brandSeoMeta = nullableSeoMetaAtToOneAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 are all clear, so every key appeared, even if with a JSON
        // null. The plain constructor can then take the values as read.
        if (mask0 == 0xffffff80.toInt()) {
            return BrandDto(
                code = code,
                name = name,
                publishingId = publishingId,
                publisherBrandId = publisherBrandId,
                editionId = editionId,
                departmentId = departmentId,
                brandSeoMeta = brandSeoMeta)
        } else {
            // When any key is missing, the synthetic constructor is looked up by reflection with
            // the seven field types, an int mask and the marker, and it is then cached.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BrandDto> = this.constructorRef ?:
                    BrandDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, SeoMeta::class.java, Int::class.javaPrimitiveType,
                    kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it }
            // Passing mask0 makes each unseen field take its declared default. This stays correct
            // if a default is later changed from null.
            return localConstructor.newInstance(
                code,
                name,
                publishingId,
                publisherBrandId,
                editionId,
                departmentId,
                brandSeoMeta,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BrandDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAtIdAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("publishingId")
        nullableStringAdapter.toJson(writer, value_.publishingId)
        writer.name("publisherBrandId")
        nullableStringAdapter.toJson(writer, value_.publisherBrandId)
        writer.name("editionId")
        nullableStringAdapter.toJson(writer, value_.editionId)
        writer.name("departmentId")
        nullableStringAdapter.toJson(writer, value_.departmentId)
        writer.name("brandSeoMeta")
        nullableSeoMetaAtToOneAdapter.toJson(writer, value_.brandSeoMeta)
        writer.endObject()
    }
}
