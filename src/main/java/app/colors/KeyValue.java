/*
 * Immutable pair of a public key string and a public value string.
 */
package app.colors;

public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
