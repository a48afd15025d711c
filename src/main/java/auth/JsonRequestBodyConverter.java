/*
 * Serializes a value into an HTTP request body for Retrofit. The Moshi adapter writes the value as
 * JSON into an in-memory okio buffer, and all of the buffer's bytes become a body tagged with the
 * JSON UTF-8 media type.
 */
package auth;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.Companion.get("application/json; charset=UTF-8");
    public final JsonAdapter<T> adapter;

    public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter jsonWriter = JsonWriter.of(buffer);
        this.adapter.toJson(jsonWriter, value);

        RequestBody.Companion companion = RequestBody.Companion;
        // Reads exactly buffer.size() bytes, so the whole buffer is drained; a value written as
        // {"a":1} gives a 7-byte body.
        ByteString content = buffer.readByteString(buffer.size());
        return companion.create(MEDIA_TYPE, content);
    }
}
