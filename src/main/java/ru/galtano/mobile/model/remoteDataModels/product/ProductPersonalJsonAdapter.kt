package ru.galtano.mobile.model.remoteDataModels.product

import a1.f_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.k_2

import ek.o_2

import gk.c_2

import jsonapi.Id
import jsonapi.Type

import mm.a0_2

import java.lang.reflect.Constructor
import java.math.BigDecimal

class ProductPersonalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPersonal>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is id, 1 is jsonApiType, 2 is
     * earnedBonus.
     */
    private val options: k_2.a_2 = k_2.a_2.a("id", "jsonApiType", "earnedBonus")

    private val nullableStringAtIdAdapter: JsonAdapter<String?> =
        moshi.c(String::class.java, f_2.t0(Id()), "id")

    private val nullableStringAtTypeAdapter: JsonAdapter<String?> =
        moshi.c(String::class.java, f_2.t0(Type()), "jsonApiType")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.c(BigDecimal::class.java, a0_2.a, "earnedBonus")

    /**
     * The constructor is cached after the first lookup; a race only repeats the same reflective
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPersonal>? = null

    /**
     * Capacity 37 is the exact length: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductPersonal").append(')')
    }

    override fun fromJson(reader: k_2): ProductPersonal {
        reader.c()
        var id: String? = null
        var jsonApiType: String? = null
        var earnedBonus: BigDecimal? = null
        // Bit 2 marks earnedBonus as not read; -1 starts with every bit set.
        var mask0 = -1
        while (reader.k()) {
            when (reader.h0(options)) {
                -1 -> {
                    reader.p0()
                    reader.w0()
                }

                0 -> id = nullableStringAtIdAdapter.fromJson(reader)
                1 -> jsonApiType = nullableStringAtTypeAdapter.fromJson(reader)
                2 -> {
                    earnedBonus = nullableBigDecimalAdapter.fromJson(reader)
                    // Clears bit 2: -1 and 0xFFFFFFFB gives 0xFFFFFFFB, which is -5.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.e()
        // earnedBonus was present, so no default is needed and the plain constructor is called.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return ProductPersonal(
                id = id,
                jsonApiType = jsonApiType,
                earnedBonus = earnedBonus,
            )
        }
        // If earnedBonus was absent, the mask goes to the default-argument constructor so
        // earnedBonus takes its null default.
        val localConstructor: Constructor<ProductPersonal> = this.constructorRef ?: ProductPersonal::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            c_2.c
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            jsonApiType,
            earnedBonus,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected; every field is written, in the order listed.
     */
    override fun toJson(writer: o_2, value_: ProductPersonal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.o("id")
        nullableStringAtIdAdapter.toJson(writer, value_.id)
        writer.o("jsonApiType")
        nullableStringAtTypeAdapter.toJson(writer, value_.jsonApiType)
        writer.o("earnedBonus")
        nullableBigDecimalAdapter.toJson(writer, value_.earnedBonus)
        writer.k()
    }
}
