/*
 * Static initialization sets ZERO_INDEX to 0 and fills a local four-element array with fresh
 * ThreadLocal objects.
 */
package ke;

public final class ThreadLocals {
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
        ThreadLocal[] tls = new ThreadLocal[4];
        int i = 0;
        while (i < tls.length) {
            int index = i;
            i++;
            tls[index] = new ThreadLocal();
        }
    }
}
