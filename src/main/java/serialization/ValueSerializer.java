/*
 * Contract for writing a value to a ValueWriter, reading one back from a ValueReader and exposing
 * a descriptor. Values are typed Object, so callers of deserialize must cast the result.
 */
package serialization;

import app.model.Annotated;
import app.fieldaccess.ValueReader;
import app.fieldaccess.ValueWriter;

public interface ValueSerializer<T> {
    void serialize(ValueWriter writer, Object value);

    Object deserialize(ValueReader reader);

    Annotated getDescriptor();
}
