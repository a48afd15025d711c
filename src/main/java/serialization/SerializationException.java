/*
 * Unchecked serialization failure; because it is an IllegalArgumentException, handlers for that
 * type also catch it, with or without a cause.
 */
package serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
