/*
 * Marker type. Any two instances compare equal, and all instances share the hash code of 1, so
 * sets and maps treat them as one key.
 */
package app.actions3;

public final class PagerSentinel {
    public PagerSentinel() {}

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PagerSentinel) {
            ((PagerSentinel) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    public PagerSentinel(int unused) {}
}
