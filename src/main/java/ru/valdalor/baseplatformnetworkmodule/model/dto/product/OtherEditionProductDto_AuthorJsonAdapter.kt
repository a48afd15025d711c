/*
 * Converts OtherEditionProductDto.Author to and from JSON objects with Moshi. Reading walks the
 * object key by key, stores each known value and clears one bit of an int mask per key it sees. If
 * all six keys were seen it calls the normal constructor; otherwise it calls, through reflection,
 * the Kotlin defaults constructor and passes the mask so that the missing fields get their default
 * values. Writing always emits the six keys in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import java.lang.reflect.Constructor

internal class OtherEditionProductDto_AuthorJsonAdapter(moshi: Moshi) :
    JsonAdapter<OtherEditionProductDto.Author>() {
  /**
   * selectName returns the position of a key in this list, and the when branches in fromJson rely
   * on those positions (0 for firstName up to 5 for url), so the order here and the branch numbers
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "id",
      "isForeignAgent", "lastName", "middleName", "url")

  /**
   * A single String adapter serves firstName, lastName, middleName and url; the third argument is
   * only the field name Moshi reports with it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  /**
   * javaObjectType asks for boxed Integer, so a JSON null is accepted as null instead of failing
   * as it would for a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isForeignAgent")

  /**
   * Caches the reflective constructor across calls; two threads may both look it up, but they
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OtherEditionProductDto.Author>? = null

  public override fun fromJson(reader: JsonReader): OtherEditionProductDto.Author {
    var firstName: String? = null
    var id: Int? = null
    var isForeignAgent: Boolean? = null
    var lastName: String? = null
    var middleName: String? = null
    var url: String? = null
    // Starts with every bit set; each key that is read clears its own bit, from 1 for firstName up
    // to 0x20 for url.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one and its bit simply
      // stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          isForeignAgent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          middleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value, including any nested object or array, are
          // consumed so that the next hasNext call is positioned on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with its low six bits cleared, meaning all six keys were present, so no field
    // needs its default.
    if (mask0 == -64) {
      return OtherEditionProductDto.Author(
        firstName = firstName,
        id = id,
        isForeignAgent = isForeignAgent,
        lastName = lastName,
        middleName = middleName,
        url = url
      )
    } else {
      // The defaults constructor takes the six fields, an int mask and a marker. Example: with
      // only firstName and url read, the mask is -1 and not 0x21, which is -34; firstName and url
      // are taken as passed and the other four fields get their default of null.
      val localConstructor: Constructor<OtherEditionProductDto.Author> =
          this.constructorRef ?:
          OtherEditionProductDto.Author::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        firstName,
        id,
        isForeignAgent,
        lastName,
        middleName,
        url,
        mask0,
        null
      )
    }
  }

  /**
   * The null check runs before beginObject, so a null value throws without writing any output.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: OtherEditionProductDto.Author?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written even when a value is null; each null goes through the nullable
    // adapter, which writes a JSON null.
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("isForeignAgent")
    nullableBooleanAdapter.toJson(writer, value_.isForeignAgent)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 51 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 29 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OtherEditionProductDto.Author").append(')') }
}
