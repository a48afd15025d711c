/*
 * Reading takes the whole JSON value as a tree of maps and lists, chooses the subtype from its
 * "type" member, and hands that tree to the subtype's own adapter. Writing finds the value's class
 * in subtypes. A null passes through unchanged in both directions.
 */
package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The adapter PolymorphicAdapterFactory hands out for an Object marked PolymorphicResource. A resource is read as the
 * subtype whose label (same position in typeLabels) equals its "type" member and written by its own class's adapter.
 */
public final class PolymorphicJsonAdapter extends JsonAdapter<Object> {
    private final Moshi moshi;
    private final List<Type> subtypes;
    /**
     * These lists are parallel: the label at index i selects the type at index i in subtypes.
     */
    private final List<String> typeLabels;

    public PolymorphicJsonAdapter(Moshi moshi, List<Type> subtypes, List<String> typeLabels) {
        this.moshi = moshi;
        this.subtypes = subtypes;
        this.typeLabels = typeLabels;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Object value = reader.readJsonValue();
        if (value == null) {
            return null;
        }
        // A JSON value that is not an object, such as an array or a string, has no members, so its
        // label is null and the read fails below unless null is one of the labels.
        Object label = value instanceof Map ? ((Map<?, ?>) value).get("type") : null;
        int index = typeLabels.indexOf(label);
        if (index < 0) {
            throw new JsonDataException("Expected one of " + typeLabels + " for key 'type' but found '" + label + "'");
        }
        return moshi.adapter(subtypes.get(index)).fromJsonValue(value);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The class is matched exactly through equals, so an instance of a subclass that is not
        // itself listed is rejected.
        int index = subtypes.indexOf(value.getClass());
        if (index < 0) {
            throw new IllegalArgumentException("Expected one of " + subtypes + " but found " + value.getClass());
        }
        moshi.adapter(subtypes.get(index)).toJson(writer, value);
    }
}
