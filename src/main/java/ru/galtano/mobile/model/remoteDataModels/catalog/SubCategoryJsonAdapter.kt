/*
 * Converts SubCategory objects to and from JSON with Moshi, mapping the key "items" to the
 * subCategories property. fromJson stores each known key in a local and rejects explicit nulls for
 * id, code and name. A bit mask records whether "items" was seen, and that mask decides between
 * the plain constructor and a cached reflective defaults constructor. toJson writes the same four
 * keys back. The list adapter decodes nested SubCategory values through Moshi, so children can
 * nest to any depth.
 */
package ru.galtano.mobile.model.remoteDataModels.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class SubCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "code")

  /**
   * Nested items are decoded by the adapter Moshi supplies for SubCategory, so one object can hold
   * a tree of children.
   */
  private val nullableListOfSubCategoryAdapter: JsonAdapter<List<SubCategory>?> =
      moshi.adapter(newParameterizedType(List::class.java, SubCategory::class.java), setOf(),
      "subCategories")

  @Volatile
  private var constructorRef: Constructor<SubCategory>? = null

  override fun fromJson(reader: JsonReader): SubCategory {
    var localId: Int? = null
    var localCode: String? = null
    var localName: String? = null
    var localSubCategories: List<SubCategory>? = null
    // Every bit starts set, meaning "use the default". Only bit 3, for the fourth constructor
    // parameter subCategories, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // id
          localId = this.intAdapter.fromJson(reader)
          if (localId == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          // code
          localCode = this.stringAdapter.fromJson(reader)
          if (localCode == null) {
            throw unexpectedNull("code", "code", reader)
          }
        }
        2 -> {
          // name
          localName = this.stringAdapter.fromJson(reader)
          if (localName == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        3 -> {
          // items
          localSubCategories = this.nullableListOfSubCategoryAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, so an explicit null list stays null instead
          // of being replaced by the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":1,"code":"a","name":"b"} leaves mask0 at -1, so the reflective branch runs
    // and the constructor's default fills subCategories. Adding "items" makes mask0 0xfffffff7,
    // and the direct call runs.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SubCategory(
        id = localId ?: throw missingProperty("id", "id", reader),
        code = localCode ?: throw missingProperty("code", "code", reader),
        name = localName ?: throw missingProperty("name", "name", reader),
        subCategories = localSubCategories
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SubCategory> = this.constructorRef ?:
          SubCategory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing id, code or name still fails here with missingProperty. The trailing null fills
      // the marker parameter that sets the synthetic constructor's signature apart.
      return localConstructor.newInstance(
        localId ?: throw missingProperty("id", "id", reader),
        localCode ?: throw missingProperty("code", "code", reader),
        localName ?: throw missingProperty("name", "name", reader),
        localSubCategories,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("code")
    this.stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("items")
    this.nullableListOfSubCategoryAdapter.toJson(writer, value_.subCategories)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact output length: a 21-character prefix, 11 characters for the name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SubCategory").append(')') }
}
