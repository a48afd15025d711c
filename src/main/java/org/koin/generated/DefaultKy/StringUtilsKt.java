/*
 * Prefixes an underscore to non-empty text, so "ab" gives "_ab"; null or empty gives empty.
 */
package org.koin.generated.DefaultKy;

public abstract class StringUtilsKt {
    public static final String prefixUnderscore(String value) {
        if (value == null) {
            value = "";
        }
        return value.equals("") ? value : "_".concat(value);
    }
}
