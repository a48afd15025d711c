/*
 * Maps Recommendations to and from a JSON object whose single key "productId" holds a list of
 * strings. fromJson uses a bit mask to note whether the key appeared. If it did, the constructor
 * gets the list directly. Otherwise a cached reflective constructor receives the mask, so the
 * empty-list default applies.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class RecommendationsJsonAdapter(moshi: Moshi) : JsonAdapter<Recommendations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productsId")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Recommendations").append(')') }

  @Volatile
  private var constructorRef: Constructor<Recommendations>? = null

  override fun fromJson(reader: JsonReader): Recommendations {
    var productsId: List<String>? = null
    // Bit 0 set means productsId falls back to its default; reading the key clears that bit.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // productsId
        0 -> {
          // An explicit JSON null is rejected here rather than mapped to the default; only a
          // missing key yields the empty list.
          productsId = listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("productsId", "productId", reader)
          // mask 0xfffffffe
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // A mask equal to 0xfffffffe means the key was read, so productsId is non-null and the cast
    // holds.
    if (mask == 0xfffffffe.toInt()) {
      return Recommendations(
          productsId = productsId as List<String>,
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        Recommendations::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Example: {} leaves mask at -1, so null is passed with bit 0 set and the constructor
    // substitutes emptyList().
    return localConstructor.newInstance(
        productsId,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Recommendations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    listOfStringAdapter.toJson(writer, value_.productsId)
    writer.endObject()
  }
}
