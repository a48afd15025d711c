/*
 * Converts CsrfRequestBody to and from a JSON object with three required members: the strings
 * visitorId and goal, and the nested object kv1. The shared String adapter serves both strings.
 * The nested object goes through a Kv1 adapter taken from the same Moshi instance, so a fault
 * inside kv1 is raised by that adapter while the outer read is still open.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CsrfRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CsrfRequestBody>() {
    /**
     * selectName returns each name's index here: 0 for visitorId, 1 for goal, 2 for kv1, or -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visitorId",
        "goal",
        "kv1")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "visitorId")
  
  private val kv1Adapter: JsonAdapter<CsrfRequestBody.Kv1> =
      moshi.adapter(CsrfRequestBody.Kv1::class.java, emptySet(), "kv1")
  
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CsrfRequestBody").append(')')
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): CsrfRequestBody {
    var visitorId: String? = null
    var goal: String? = null
    var kv1: CsrfRequestBody.Kv1? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> visitorId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("visitorId",
            "visitorId", reader)
        1 -> goal = stringAdapter.fromJson(reader) ?: throw unexpectedNull("goal", "goal", reader)
        // An explicit null for kv1 is rejected here, while an object with wrong inner members
        // fails inside kv1Adapter.
        2 -> kv1 = kv1Adapter.fromJson(reader) ?: throw unexpectedNull("kv1", "kv1", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CsrfRequestBody(
        visitorId = visitorId ?: throw missingProperty("visitorId", "visitorId", reader),
        goal = goal ?: throw missingProperty("goal", "goal", reader),
        kv1 = kv1 ?: throw missingProperty("kv1", "kv1", reader)
    )
  }

  /**
   * A null body is refused outright; wrapping this adapter with nullSafe() writes JSON null
   * instead.
   */
  public override fun toJson(writer: JsonWriter, value_: CsrfRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visitorId")
    stringAdapter.toJson(writer, value_.visitorId)
    writer.name("goal")
    stringAdapter.toJson(writer, value_.goal)
    writer.name("kv1")
    kv1Adapter.toJson(writer, value_.kv1)
    writer.endObject()
  }
}
