/*
 * Turns a response body into T by parsing it as a Gson JSON tree, picking one part of that tree,
 * and handing the re-serialized text to the Moshi adapter. Error markers are checked first and end
 * in a thrown exception. Then a "result" field is tried, then a success envelope holding an object
 * under "data", and otherwise the whole root is decoded. The body is closed once read.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.converters

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Converter
import ru.valdalor.baseplatformnetworkmodule.model.network.error.ApiException
import ru.valdalor.baseplatformnetworkmodule.model.network.error.ApiExceptionGate
import app.errors.JsonParseException

class PlatformRetrofitJsonToResponseClassConverter<T>(
    private val adapter: JsonAdapter<T>,
    private val moshi: Moshi
) : Converter<ResponseBody, T> {

    companion object {
        private const val KEY_RESULT = "result"
        private const val KEY_SUCCESS = "success"
        val KEY_DATA = "data"
        val KEY_META = "meta"
        val KEY_LINKS = "links"
    }

    override fun convert(value: ResponseBody): T {
        return value.use {
            // asJsonObject throws if the root is not a JSON object, for example a top-level array,
            // so such bodies never reach the adapter.
            val jsonElementRoot = JsonParser.parseString(it.string()).asJsonObject
            // Errors win over "result": a body with both error:true and a result throws instead of
            // returning data.
            if (jsonElementRoot.hasErrorInBody()) {
                throw jsonElementRoot.parseError()
            } else if (jsonElementRoot.has(KEY_RESULT)) {
                val jsonObjectElement = jsonElementRoot.get(KEY_RESULT)

                return adapter.fromJson(jsonObjectElement.toString())
                    ?: throw JsonParseException("Moshi couldn't parse 'result'. NULLPOINTER")
            } else if (jsonElementRoot.has(KEY_SUCCESS) && jsonElementRoot.get(KEY_SUCCESS).asBoolean) {
                if (jsonElementRoot.has(KEY_DATA)) {
                    val jsonObjectData = jsonElementRoot.get(KEY_DATA)
                    // An array under "data" falls through to decoding the root, not the array.
                    if (jsonObjectData is JsonObject) {
                        val jsonObjectDataK = jsonObjectData.asJsonObject
                        // For {"success":true,"data":{"data":[1],"meta":{}}} the adapter receives
                        // the outer data object {"data":[1],"meta":{}}, not the inner list.
                        if (jsonObjectDataK.has(KEY_DATA)) {
                            // With an empty nested data array, empty meta and links arrays are dropped too
                            val dataNode = jsonObjectDataK.get(KEY_DATA)
                            // Example: {"data":[],"meta":[],"links":{}} becomes
                            // {"data":[],"links":{}}, because links is an object and not an empty
                            // array.
                            if (dataNode != null && dataNode is JsonArray && dataNode.asList().isEmpty()) {
                                val metaNode = jsonObjectDataK.get(KEY_META)
                                if (metaNode != null && metaNode is JsonArray && metaNode.asList().isEmpty()) {
                                    jsonObjectDataK.remove(KEY_META)
                                }
                                val linksNode = jsonObjectDataK.get(KEY_LINKS)
                                if (linksNode != null && linksNode is JsonArray && linksNode.asList().isEmpty()) {
                                    jsonObjectDataK.remove(KEY_LINKS)
                                }
                            }
                            return adapter.fromJson(jsonObjectDataK.toString())
                                ?: throw JsonParseException("Moshi couldn't parse data. NULLPOINTER")
                        }
                    }
                }
            }

            // Fallback for every case above that did not return or throw.
            adapter.fromJson(jsonElementRoot.toString())
                ?: throw JsonParseException("Moshi couldn't parse response. NULLPOINTER")
        }
    }

    private fun JsonObject.hasErrorInBody(): Boolean {
        // Gson's asBoolean parses string primitives too, so "error":"true" counts but "error":1 or
        // "error":"yes" do not; "errors" counts by presence alone, even when null or empty.
        val hasError = has("error") && get("error").let { e -> e.isJsonPrimitive && e.asBoolean }
        val hasErrors = has("errors")

        return hasError || hasErrors
    }

    /**
     * Uses the same error test as hasErrorInBody: error:true decodes the whole root as
     * ApiException, otherwise only "errors" matched and the root goes through ApiExceptionGate; a
     * null decode yields a plain Throwable.
     */
    private fun JsonObject.parseError(): Throwable {
        if (has("error") && get("error").let { e -> e.isJsonPrimitive && e.asBoolean }) {
            val jsonAdapterApiException = moshi.adapter(ApiException::class.java)
            return jsonAdapterApiException.fromJson(toString())
                ?: Throwable("Unknown error")
        } else {
            val jsonAdapterApiExceptionGate = moshi.adapter(ApiExceptionGate::class.java)
            val apiExceptionGate = jsonAdapterApiExceptionGate.fromJson(toString())

            return apiExceptionGate?.toApiException()
                ?: Throwable("Unknown error")
        }
    }
}
