package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import D0.c_2
import Sb.p_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.k_2
import gd.x_2

class SearchFoundCategory_BreadcrumbDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchFoundCategory.BreadcrumbDto>() {
    private val options: k_2.a_2 = k_2.a_2.a("id", "slug", "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.c(String::class.java, x_2.a, "id")

    override fun fromJson(reader: k_2): SearchFoundCategory.BreadcrumbDto {
        reader.b()
        var id: String? = null
        var slug: String? = null
        var title: String? = null
        while (reader.i()) {
            // Branch numbers follow the order in options: 0 is id, 1 is slug, 2 is title. The -1
            // branch assigns nothing, so those entries leave every property unchanged.
            when (reader.b0(options)) {
                -1 -> {
                    reader.h0()
                    reader.k0()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> slug = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.d()
        // Values are passed explicitly, so missing keys give null rather than any default declared
        // on the DTO.
        return SearchFoundCategory.BreadcrumbDto(
            id = id,
            slug = slug,
            title = title
        )
    }

    override fun toJson(writer: p_2, value_: SearchFoundCategory.BreadcrumbDto?) {
        // A null breadcrumb is rejected here instead of being written out.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.l("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.l("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.i()
    }

    override fun toString(): String =
        c_2.a(55, "GeneratedJsonAdapter(SearchFoundCategory.BreadcrumbDto)")
}
