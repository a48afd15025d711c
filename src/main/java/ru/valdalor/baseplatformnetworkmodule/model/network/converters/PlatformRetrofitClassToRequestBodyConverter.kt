/*
 * Serializes a Retrofit request body value to JSON with the Moshi adapter that
 * PlatformRetrofitConverterFactory supplies, then wraps the bytes as an OkHttp RequestBody.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.converters

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class PlatformRetrofitClassToRequestBodyConverter<T>(
    private val adapter: JsonAdapter<T>
) : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE_APPLICATION_JSON = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        adapter.toJson(writer, value)
        // Drains the whole buffer, so the body holds exactly the JSON written above, labelled as
        // UTF-8 application/json.
        val content = buffer.readByteString(buffer.size)

        return content.toRequestBody(MEDIA_TYPE_APPLICATION_JSON)
    }
}
