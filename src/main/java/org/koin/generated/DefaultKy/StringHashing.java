/*
 * Forwards the string and both ints to B2.a0_2.b, with the string moved to the last argument.
 */
package org.koin.generated.DefaultKy;

public abstract class StringHashing {
    public static int hashString(String str, int i, int i2) {
        return B2.a0_2.b(i, i2, str);
    }
}
