/*
 * Thrown for an unrecognized field index; ErrorMapper.appendInt builds the message from a fixed
 * prefix and that index.
 */
package serialization;

import support.compat.ErrorMapper;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super(ErrorMapper.appendInt(index, "An unknown field for index "));
    }
}
