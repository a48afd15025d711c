package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * The adapter VoidAdapterFactory hands out for Void: a Void holds no value, so reading skips the JSON value and gives
 * null, and writing writes null (as JsonApiFactory's NoDataAdapter does for a document without data).
 */
public final class VoidJsonAdapter extends JsonAdapter<Void> {
    @Override
    public Void fromJson(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    @Override
    public void toJson(JsonWriter writer, Void value) throws IOException {
        writer.nullValue();
    }
}
