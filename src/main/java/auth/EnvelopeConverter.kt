/*
 * Turns a Retrofit response body into T with the Moshi adapter, after first reading it as a Gson
 * JsonObject. When "success" is true, that key is removed and the "data" member is parsed. An
 * object has its empty meta and links arrays pruned first. An array is tried as the remaining
 * envelope, then as the bare array. Bodies without a true success flag go to the adapter whole.
 * The adapter field must be set before convert is called.
 */
package auth

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.moshi.JsonAdapter
import app.errors.JsonParseException as ParseException
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException

internal class EnvelopeConverter<T> : Converter<ResponseBody, T?> {
    /**
     * Set by MoshiConverterFactory right after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: JsonAdapter<T>

    // Unwraps responses of the form {"success": true, "data": ...} before handing them to Moshi.
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        // string() reads the whole body at once, and asJsonObject throws if the top-level JSON is
        // an array or primitive, so only object-shaped bodies get past this line.
        val responseBodyToJsonObject = JsonParser
            .parseString(value.string())
            .asJsonObject
        return if (responseBodyToJsonObject.has("success") && responseBodyToJsonObject.get("success").asBoolean) {
            // Removing the flag means the array branch's first attempt serializes only the
            // remaining keys, e.g. {"data":[...],"meta":...}.
            responseBodyToJsonObject.remove("success")
            if (responseBodyToJsonObject.has("data")) {
                when (val data = responseBodyToJsonObject.get("data")) {
                    is JsonObject -> {
                        // Mutates data in place, so the pruned object is what gets serialized
                        // below.
                        reorganiseEmptyArraysToNull(data)
                        // Both branches parse the same text; only the error message differs.
                        if (data.has("data")) {
                            adapter.fromJson(
                                data.asJsonObject.toString()
                            ) ?: throw ParseException("Moshi couldnt parse data. DATA IN DATA + NULLPOINTER")
                        } else {
                            adapter.fromJson(
                                data.asJsonObject.toString()
                            ) ?: throw ParseException("Moshi couldnt parse data. NULLPOINTER")
                        }

                    }
                    is JsonArray -> {
                        // First tries a T that wraps the list, such as {"data":[1,2]}; if that
                        // throws, the bare array [1,2] is parsed instead, for a T that is itself a
                        // list.
                        try {
                            adapter.fromJson(
                                responseBodyToJsonObject.toString()
                            ) ?: throw ParseException("Moshi couldnt parse data. DATA IN DATA + NULLPOINTER")
                        } catch (e: Exception) {
                            adapter.fromJson(
                                data.toString()
                            ) ?: throw ParseException("Moshi couldnt parse data. DATA IN DATA + NULLPOINTER")
                        }
                    }
                    else -> throw ParseException("Moshi couldnt parse data. SOMETHING WENT WRONG!!!")
                }
            } else {
                // A true success flag without a "data" key is treated as a failure, not parsed.
                throw ParseException("Moshi couldnt parse data. NO DATA")
            }
        } else {
            // Covers {"success":false,...} and bodies with no success key; the full object, flag
            // included, goes to the adapter.
            adapter.fromJson(
                responseBodyToJsonObject.toString()
            ) ?: throw ParseException("Moshi couldnt parse data. NULLPOINTER")
        }
    }

    // When the nested "data" is an empty array, drops empty "meta" and "links" arrays as well.
    private fun reorganiseEmptyArraysToNull(json: JsonObject){
        (json.get("data") as? JsonArray)?.let {data ->
            if (data.size()==0){
                (json.get("meta") as? JsonArray)?.let { meta ->
                    if (meta.size()==0){
                        // Example: {"data":[],"meta":[],"links":[]} becomes {"data":[]}; a
                        // non-empty or non-array meta is kept.
                        json.remove("meta")
                    }
                }
                (json.get("links") as? JsonArray)?.let { links ->
                    if (links.size()==0){
                        json.remove("links")
                    }
                }
            }
        }
    }
}
