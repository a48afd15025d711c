package ru.valdalor.baseplatformnetworkmodule.dto.product

import Sb.p_2

import Ub.c_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.k_2

import gd.x_2

import java.lang.reflect.Constructor

@JvmSuppressWildcards
public class PlatformProductsMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformProductsMeta>() {
  @Volatile
  private var constructorRef: Constructor<PlatformProductsMeta>? = null

  private val options: k_2.a_2 = k_2.a_2.a("pagination")

  private val nullablePlatformPaginationAdapter: JsonAdapter<PlatformPagination?> =
      moshi.c(PlatformPagination::class.java, x_2.a, "pagination")

  public override fun fromJson(reader: k_2): PlatformProductsMeta {
    var pagination: PlatformPagination? = null
    // Bit 0x1 is cleared when the pagination key is read, even if its value is null.
    var mask0 = -1
    reader.b()
    while (reader.i()) {
      when (reader.b0(options)) {
        -1 -> {
          reader.h0()
          reader.k0()
        }
        0 -> {
          pagination = nullablePlatformPaginationAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        else -> {}
      }
    }
    reader.d()
    // -2 is ~0x1, meaning the key was present, so the primary constructor is called directly.
    if (mask0 == -2) {
      return PlatformProductsMeta(
        pagination = pagination,
      )
    }
    // The field was absent: let the synthetic defaults constructor fill it in
    val localConstructor: Constructor<PlatformProductsMeta> = this.constructorRef
        ?: PlatformProductsMeta::class.java.getDeclaredConstructor(
          PlatformPagination::class.java,
          Int::class.javaPrimitiveType,
          c_2.c,
        ).also { this.constructorRef = it }
    // mask0 is still -1 here, so pagination takes its declared default.
    return localConstructor.newInstance(pagination, mask0, null)
  }

  public override fun toJson(writer: p_2, value_: PlatformProductsMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.l("pagination")
    nullablePlatformPaginationAdapter.toJson(writer, value_.pagination)
    writer.i()
  }

  /**
   * Capacity 42 = 21 for "GeneratedJsonAdapter(" + 20 for "PlatformProductsMeta" + 1 for ')'.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlatformProductsMeta").append(')')
    }
}
