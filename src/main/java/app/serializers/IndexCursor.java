/*
 * Pairs backing storage with a mutable size; increment raises the size by one through setSize.
 */
package app.serializers;

public abstract class IndexCursor<Array> {

    public abstract Array getStorage();

    public abstract int getSize();

    public abstract void setSize(int i);

    public static void increment(IndexCursor cursor) {
        cursor.setSize(cursor.getSize() + 1);
    }
}
