// Stand-in for the Galvenor push and in-app messaging SDK's StrictStringAdapter: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.utils

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads a String only from a JSON string (or null): a number or boolean where a string belongs is an error, not text. */
class StrictStringAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): String? =
        when (reader.peek()) {
            JsonToken.STRING -> reader.nextString()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> throw JsonSyntaxException("Expected a string but was ${reader.peek()} at ${reader.path}")
        }
}
